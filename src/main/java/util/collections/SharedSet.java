package util.collections;

import java.util.HashSet;
import java.util.Set;

// drzi jedini skup koji SetUtils.sharedSet() daje svim pozivaocima
@SuppressWarnings("rawtypes")
class SharedSet {
	static final Set instance = new HashSet();
}
