/*
 * Abstract binding with no view fields that only carries a bindable GroupMessageItem and tracks
 * one observable field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.message.chat.GroupMessageItem;

public abstract class ContactItemBinding2 extends ViewDataBinding {
	@Bindable
	public GroupMessageItem	mViewModel;
	public ContactItemBinding2(Object _bindingComponent, View _root
		) {
		super(_bindingComponent, _root, 1);
	}
}
