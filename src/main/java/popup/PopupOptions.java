package popup;

import com.lxj.xpopup.core.PopupInfo;

/**
 * XPopup's PopupInfo under the app's name: anchorView is the view an attached popup hangs from.
 */
public class PopupOptions extends PopupInfo {
}
