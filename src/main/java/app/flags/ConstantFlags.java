/*
 * Holds one shared ConstantFlag set to false, plus a getter that returns it.
 */
package app.flags;

public abstract class ConstantFlags {

    public static final ConstantFlag falseFlag = new ConstantFlag(false);

    public static final ConstantFlag getFalseFlag() {
        return falseFlag;
    }
}
