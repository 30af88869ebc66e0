/*
 * Binds one muted-member row from a BannedMemberItem. The observable member field supplies the
 * avatar URL, the member passed to the name binding and a mute end time, and the item's
 * clickListener is put on the unmute button. dirtyFlags uses bit 1 when the member field changes,
 * bit 2 when a new item is set and bit 4 from invalidateAll. The data views rebind on any bit, but
 * the button listener rebinds only on bit 2 or 4, because it is read from a plain field that a
 * member change does not touch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.group.action.BannedMemberItem;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import ui.binding.ImageBindings;
import ui.binding.NameBindings;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class GroupMemberItemBinding2 extends ConstraintItemBinding {

	@NonNull
	public final TextView nameText;
	@NonNull
	public final TextView muteTimeText;
	@NonNull
	public final AppCompatButton unmuteButton;
	public long dirtyFlags;

	public GroupMemberItemBinding2(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Five slots are mapped: 0 is the root layout, 1 the icon, 2 the name, 3 the mute time and
		// 4 the unmute button.
		this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
	}

	private GroupMemberItemBinding2(final View view, final DataBindingComponent dataBindingComponent, final Object[] mapBindings) {
		super(dataBindingComponent, view, (ImageView) mapBindings[1], (ConstraintLayout) mapBindings[0]);
		this.dirtyFlags = -1L;
		super.iconImage.setTag(null);
		this.nameText = (TextView) mapBindings[2];
		this.nameText.setTag(null);
		this.muteTimeText = (TextView) mapBindings[3];
		this.muteTimeText.setTag(null);
		this.unmuteButton = (AppCompatButton) mapBindings[4];
		this.unmuteButton.setTag(null);
		super.rootLayout.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final BannedMemberItem viewModel = this.viewModel;
		GroupMemberExtra groupMemberExtra;
		View.OnClickListener onClickListener;
		String s = null;
		long forbidSpeakEnd;
		if ((dirtyFlags & 0x7L) != 0x0L) {
			ObservableField<GroupMemberExtra> member;
			if (viewModel != null) {
				member = viewModel.member;
			} else {
				member = null;
			}
			// Registers member as local field 0 so that its changes call onFieldChange; a null
			// item or field removes the registration.
			this.updateRegistration(0, member);
			if (member != null) {
				groupMemberExtra = member.get();
			} else {
				groupMemberExtra = null;
			}
			if (groupMemberExtra != null) {
				s = groupMemberExtra.getAvatar();
				forbidSpeakEnd = groupMemberExtra.getForbidSpeakEnd();
			} else {
				// With no member the avatar is null and the end time falls back to 0, which the
				// date branch below then formats.
				forbidSpeakEnd = 0L;
				s = null;
			}
			// Read only when bit 2 or 4 is set; after a member-only change it stays null, but it
			// is not applied either.
			onClickListener = (dirtyFlags & 0x6L) != 0x0L && viewModel != null ? viewModel.clickListener : null;
		} else {
			forbidSpeakEnd = 0L;
			onClickListener = null;
			groupMemberExtra = null;
		}
		if ((dirtyFlags & 0x7L) != 0x0L) {
			// The avatar and name are passed on even when they are null, and ImageBindings and
			// NameBindings decide what null shows.
			ImageBindings.loadCircleAvatar(super.iconImage, s);
			NameBindings.setGroupMemberName(this.nameText, groupMemberExtra);
			// this end time marks a permanent mute
			if (forbidSpeakEnd == 32503651200000L) {
				this.muteTimeText.setText((CharSequence) "永久禁言");
			} else {
				// Any other value is treated as epoch milliseconds and formatted in the default
				// time zone and locale; for example, 0 becomes 1970-01-01 00:00 in UTC.
				this.muteTimeText.setText((CharSequence) new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(forbidSpeakEnd)));
			}
		}
		if ((dirtyFlags & 0x6L) != 0x0L) {
			// A null listener removes the one set by an earlier bind.
			this.unmuteButton.setOnClickListener(onClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		boolean changed = false;
		if (n != 0) {
			return false;
		}
		// Only the field id decides.
		if (n2 == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
				changed = true;
			}
		}
		return changed;
	}

	@Override
	public final boolean setVariable(final int n, @Nullable final Object o) {
		boolean b = true;
		// Only variable id 46 is accepted; the model is stored, bit 2 is set and a rebind is
		// requested.
		if (46 != n) {
			b = false;
		} else {
			this.viewModel = (BannedMemberItem) o;
			synchronized (this) {
				this.dirtyFlags |= 2L;
			}
			this.notifyPropertyChanged(46);
			super.requestRebind();
		}
		return b;
	}
}
