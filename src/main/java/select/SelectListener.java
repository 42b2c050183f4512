package select;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * XPopup's list-select listener under the app's name: onSelect(position, text).
 */
public interface SelectListener extends OnSelectListener {
}
