/*
 * Click listener that offers a two-item gender list in a CenterListPopupView and writes the choice
 * into the given RegisterUserInfoViewModel. gender and gender_name always receive the same value,
 * "男" (male) or "女" (female).
 */
package com.lanbevan.wind.vm;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.CenterListPopupView;

import listener.OnSelectListener;

import app.popup.PopupConfig;

public final class GenderClickHandler implements View.OnClickListener {
    private final RegisterUserInfoViewModel viewModel;

    public GenderClickHandler(RegisterUserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {

        Context context = view.getContext();
        PopupConfig config = new PopupConfig();
        // The items are male and female, and onSelect compares against this text.
        String[] genders = {"男", "女"};
        OnSelectListener selectListener = new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {

                // Any text other than "男" falls into the female branch.
                if (text.equals("男")) {
                    viewModel.gender.set("男");
                    viewModel.gender_name.set("男");
                } else {
                    viewModel.gender.set("女");
                    viewModel.gender_name.set("女");
                }

            }
        };
        // The prompt "请选择性别" (please select a gender), the items, the listener and the PopupConfig
        // are assigned to the popup's fields before its final call.
        CenterListPopupView popupView = new CenterListPopupView(context);
        popupView.C = "请选择性别";
        popupView.D = genders;
        popupView.E = null;
        popupView.G = -1;
        popupView.F = selectListener;
        popupView.a = config;
        popupView.m();
    }
}
