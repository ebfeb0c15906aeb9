package screenshot

internal object TagKeys {
    /** An application id, as View.setTag(int, Object) asks for. */
    const val RENDER_TRANSPARENT = 0x7f0b0002
}
