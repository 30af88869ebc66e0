/*
 * Holds references to three edit texts, a send text view and a hint text view, plus a bindable
 * view model, for subclasses that carry out the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanbevan.user.vm.NormalRedPackViewModel;
import com.selmetix.kit.ui.widget.WindNoPaddingTextView;

public abstract class NormalRedPackBinding extends ViewDataBinding {

	@NonNull
	public final EditText amountInput;
	@NonNull
	public final EditText descriptionInput;
	@NonNull
	public final EditText countInput;
	@NonNull
	public final WindNoPaddingTextView sendText;
	@NonNull
	public final TextView hintText;
	@Bindable
	public NormalRedPackViewModel viewModel;

	public NormalRedPackBinding(final View view, final EditText amountInput, final EditText descriptionInput, final EditText countInput, final TextView hintText, final WindNoPaddingTextView sendText, final Object o) {
		// Reserves six local field ids for subclasses to register observables. The hint view is
		// passed before the send view, which is the reverse of the field order, so callers must
		// keep that parameter order.
		super(o, view, 6);
		this.amountInput = amountInput;
		this.descriptionInput = descriptionInput;
		this.countInput = countInput;
		this.sendText = sendText;
		this.hintText = hintText;
	}
}
