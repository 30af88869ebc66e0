package listener;

/**
 * Stand-in for XPopup's OnSelectListener (XPopup is not served here): the position and text
 * picked in a list popup.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
