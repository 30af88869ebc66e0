/*
 * Asks for READ_CONTACTS through EasyPermissions. Once it is granted, either at start or in the
 * permission result, it reads the name and number of each phone row from the contacts provider.
 * Each row becomes a MobileContactCardItem tied to the view model. The rows are sorted by their
 * own ordering and replace the view model's items, which the adapter set up in initView displays.
 * The view model gets this activity as its callback before any loading starts.
 */
package com.lanbevan.message.ui;

import android.Manifest;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.R;
import com.lanbevan.message.bean.MobileContactCard;
import com.lanbevan.message.vm.MessageMobileContactCardViewModel;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.MessageListAdapter;
import app.databinding.MobileContactCardBinding2;
import app.message.chat.MobileContactCardItem;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Pick phone contacts to send as contact cards: the device's contacts (name and number), sorted by
 * their index letter; the confirm button returns the checked ones as the "data" extra.
 */
@Route(path = "/message/mobile/contact/card")
public class MessageMobileContactCardActivity extends BaseActivity<MobileContactCardBinding2, MessageMobileContactCardViewModel>
        implements MessageMobileContactCardViewModel.Callback {

    /**
     * Request code that matches the permission result to this screen's contacts request.
     */
    public static final int REQUEST_CONTACTS = 1130;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_mobile_contact_card;
    }

    @Override
    public final int getVariableId() {
        return 69;
    }

    @Override
    public final MessageMobileContactCardViewModel createViewModel() {
        return ViewModelProviders.of(this).get(MessageMobileContactCardViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(binding.toolbar, true);
    }

    @Override
    public final void initView() {
        binding.recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        binding.recyclerView.setAdapter(new MessageListAdapter<>());
    }

    @Override
    public final void initData() {
        // Set before loading so the view model can call back into the activity as soon as rows
        // exist.
        viewModel.callback = this;
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadContacts();
        } else {
            // If the user refuses, nothing is loaded and the list stays empty.
            EasyPermissions.requestPermissions(this, "需要读取通讯录", REQUEST_CONTACTS, perms);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading grantResults; after a denial the list
        // is left unchanged.
        if (requestCode == REQUEST_CONTACTS && EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            loadContacts();
        }
    }

    /** Reads the phone's contacts into the list. */
    public final void loadContacts() {
        List<MobileContactCardItem> items = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Try-with-resources closes the cursor. A null cursor, for example when the provider is
        // unavailable, simply yields no rows.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                MobileContactCard card = new MobileContactCard();
                // Columns are read by position in the order of the columns array: 0 is the name
                // and 1 the number. A contact with several numbers gives one row per number.
                card.contactName = cursor.getString(0);
                card.contactPhone = cursor.getString(1);
                // Rows without a name are dropped; a row with an empty number is kept.
                if (!TextUtils.isEmpty(card.contactName)) {
                    items.add(new MobileContactCardItem(viewModel, card));
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException mid-read keeps the rows read so far, and they are still sorted
            // and shown after the message.
            showMessage("读取通讯录失败");
        }
        // Relies on MobileContactCardItem being Comparable; Collections.sort uses that natural
        // ordering.
        Collections.sort(items);
        // Clearing first means a second load replaces the rows rather than duplicating them.
        viewModel.items.clear();
        viewModel.items.addAll(items);
    }
}
