package util.collections;

import java.util.Set;

class SetUtils extends SetUtilsBase {
    // vraca deljenu instancu skupa
    public static <T> Set<T> sharedSet() {
        // Every call returns the same SharedSet.instance object, shared by all callers.
        return SharedSet.instance;
    }
}
