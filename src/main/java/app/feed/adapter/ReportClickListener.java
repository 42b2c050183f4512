/*
 * Shows a one-item report menu attached to the clicked view. Choosing the item asks the owning
 * ActionCallback's handler to report the moment at that callback's position.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;

public class ReportClickListener implements View.OnClickListener {

  public final ActionCallback owner;
  public ReportClickListener(ActionCallback action) {
    this.owner = action;
  }

  @Override
  public void onClick(View v) {
    Context context = v.getContext();

    // 选项
    String[] menus = new String[]{"举报"};
    // 选项对应的id定义
    int[] menuIds = new int[] {};
    // 选中选项后回调
    tb.c_2 menuCallback = new tb.c_2() {
      @Override
      public void a(int menuId, String code) {
        // The chosen id and code are ignored: any selection triggers the report, using the
        // position captured when the ActionCallback was created.
        owner.handler.report(owner.position);
      }
    };


    qb.c_2 popupInfo = new qb.c_2();
    popupInfo.a = v;
    // 添加依附在点击view上的列表弹窗
    AttachListPopupView listPopupView = new AttachListPopupView(context,0,0);
    listPopupView.E = menus;
    listPopupView.F = menuIds;
    listPopupView.D = Gravity.CENTER;
    listPopupView.G = menuCallback;
    listPopupView.b = popupInfo;

    listPopupView.o();
  }
}
