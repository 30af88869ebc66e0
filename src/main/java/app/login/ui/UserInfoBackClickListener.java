/*
 * Marks the female choice. It highlights the female icon and ring, resets the male widgets to
 * their default look and stores 女 as the gender in the view model.
 */
package app.login.ui;

import com.lanbevan.wind.R;

import android.view.View;

import com.lanbevan.wind.activity.RegisterUserInfoActivity;

/**
 * 选择性别：女
 */
public final class UserInfoBackClickListener implements View.OnClickListener {

    public final boolean isMale;
    public final RegisterUserInfoActivity activity;

    public UserInfoBackClickListener(RegisterUserInfoActivity activity, boolean isMale) {

        this.activity = activity;
        this.isMale = isMale;
    }

    @Override
    public void onClick(View v) {

        activity.binding.arrowImage.setBackgroundResource(R.mipmap.male);
        activity.binding.emailLayout.setBackgroundResource(R.drawable.input_defalt_circle);
        activity.binding.avatarImage.setBackgroundResource(R.mipmap.female_white);
        // isMale only picks the ring color: blue when true, purple when false.
        activity.binding.nicknameLayout.setBackgroundResource(isMale ? R.drawable.circle_blue : R.drawable.circle_purple);
        activity.viewModel.gender.set("女");
    }
}
