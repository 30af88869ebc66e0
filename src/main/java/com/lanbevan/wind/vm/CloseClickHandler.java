/*
 * Click listener that finishes each activity in the PushHelper activity map whose exact class is
 * RegisterAccountActivity.
 */
package com.lanbevan.wind.vm;

import android.app.Activity;
import android.view.View;

import app.event.PushHelper;
import com.lanbevan.wind.activity.RegisterAccountActivity;

import java.util.ArrayList;
import java.util.Collection;

public final class CloseClickHandler implements View.OnClickListener{
    @Override
    public void onClick(View view) {

        // Closes every open register screen without a transition animation
        for (Activity activity : new ArrayList<>((Collection<Activity>) PushHelper.getInstance().activities.values()))
        {
            // The loop walks a copy of the map's values, so the live map is not iterated while
            // activities finish. equals matches only that exact class, not subclasses.
            if (activity.getClass().equals(RegisterAccountActivity.class))
            {
                activity.finish();
                activity.overridePendingTransition(0,0);
            }
        }



    }
}
