package util.collections;

// osnovna klasa za SetUtils
class SetUtilsBase {
}
