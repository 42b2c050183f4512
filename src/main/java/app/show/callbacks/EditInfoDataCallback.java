/*
 * Fills the edit-profile screen once the user's info arrives. It copies the fields into the
 * activity's editInfo and shows the nickname and signature. It then wires the gender, birthday and
 * close controls to listeners that hold this callback, and finally asks the activity to refresh.
 */
package app.show.callbacks;

import com.product.show.ui.activity.EditInfoActivity;
import com.product.show.ui.activity.EditInfoGenderClickListener;
import com.product.show.ui.activity.EditInfoGenderPointer;

import app.market.UserInfo;
import callback.ResultCallback;

public class EditInfoDataCallback implements ResultCallback<UserInfo> {

    public final EditInfoActivity activity;

    public EditInfoDataCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, UserInfo[] result) {
        // Only the first element is read, and the code argument is not checked. An empty array
        // throws ArrayIndexOutOfBoundsException.
        UserInfo userInfo = result[0];
        activity.editInfo.avatar = userInfo.getAvatar();
        activity.editInfo.nickname = userInfo.getNickname();
        activity.editInfo.birthday = userInfo.getBirthday();
        activity.editInfo.gender = userInfo.getGender();
        activity.editInfo.signature = userInfo.getSignature();

        activity.binding.nicknameText.setText(activity.editInfo.nickname);
        activity.binding.signatureText.setText(activity.editInfo.signature);

        // Each listener gets this callback and reaches the activity through its activity field.
        activity.binding.genderLayout.setOnClickListener(new EditInfoGenderClickListener(this));
        activity.binding.birthdayLayout.setOnClickListener(new EditInfoPickerClickListener(this));
        activity.binding.genderArrow.setOnClickListener(new EditInfoGenderPointer(this));
        activity.binding.closeButton.setOnClickListener(new EditInfoCloseClickListener(this));

        // Runs last, after editInfo is filled and the listeners are set, so the refresh sees the
        // loaded values.
        activity.refreshViews();
    }
}
