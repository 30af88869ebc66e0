/*
 * Marks the male choice. It highlights the male icon and ring, resets the female widgets to their
 * default look and stores 男 as the gender in the view model.
 */
package app.login.ui;

import com.lanbevan.wind.R;

import android.view.View;

import com.lanbevan.wind.activity.RegisterUserInfoActivity;

/**
 * 选择性别：男
 */
public final class PhoneNextClickListener implements View.OnClickListener {

    public final boolean isMale;
    public final RegisterUserInfoActivity activity;

    public PhoneNextClickListener(RegisterUserInfoActivity activity, boolean isMale) {

        this.activity = activity;
        this.isMale = isMale;
    }

    @Override
    public void onClick(View v) {

        activity.binding.arrowImage.setBackgroundResource(R.mipmap.male_white);
        // isMale only picks the ring color: blue when true, purple when false.
        activity.binding.emailLayout.setBackgroundResource(isMale ? R.drawable.circle_blue : R.drawable.circle_purple);
        activity.binding.avatarImage.setBackgroundResource(R.mipmap.female);
        activity.binding.nicknameLayout.setBackgroundResource(R.drawable.input_defalt_circle);
        activity.viewModel.gender.set("男");
    }
}
