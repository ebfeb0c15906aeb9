package semantics.views;

public final class ViewTagKeys {
    /**
     * An application id, as View.setTag(int, Object) asks for.
     */
    public static final int TAG_FLAG = 0x7f0b0001;
}
