/*
 * Binds one GroupMemberItem row. Avatar, name and role icon come from the item's observable member
 * field, and the container's click and long-click listeners come from the item itself. setVariable
 * sets bit 0x2, a change of the member field sets 0x1 and invalidateAll sets 0x4; executeBindings
 * reads and clears these bits. Any of the three redraws avatar, name and role, but only 0x2 or 0x4
 * reassigns the listeners, so an update of the member alone leaves them as they were.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selmetix.imlib.db.inner.GroupMemberExtra;

import app.group.action.GroupMemberItem;
import role.GroupRoleBindings;
import ui.binding.ImageBindings;
import ui.binding.NameBindings;

public  final class GroupMemberItemBinding4 extends ModelLinearBinding {


    // views
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView roleView;


    public long dirtyFlags = -1;

    public GroupMemberItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
       // Four slots found by tag: the container at 0, then avatar, name and role at 1 to 3; there
       // are no id-only views.
       this(root, bindingComponent, mapBindings(bindingComponent,root,4, null ,null));
    }
    private GroupMemberItemBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
       super(bindingComponent, root, (LinearLayout) bindings[0]);
       this.avatarView = (ImageView) bindings[1];
       this.avatarView.setTag(null);
       this.nameView = (TextView) bindings[2];
       this.nameView.setTag(null);
       this.roleView = (ImageView) bindings[3];
       this.roleView.setTag(null);
       // Tags are cleared after mapBindings has used them to locate each view.
       this.container.setTag(null);
       setRootTag(root);
       invalidateAll();
    }

    @Override
    public final void executeBindings() {
       long dirtyFlag;
       synchronized (this) {
          dirtyFlag = dirtyFlags;
          dirtyFlags = 0;
       }
       final GroupMemberItem model = super.model;
       // If model, member field or its value is null, groupRole stays 0 and the avatar null, and
       // the view bindings below still run with these defaults.
       int groupRole = 0;

    GroupMemberExtra  modelMemberGet = null;
    View.OnLongClickListener modelLongClickListener = null;
    View.OnClickListener modelClickListener = null;
    java.lang.String memberExtraGetAvatar = null;

       if ((dirtyFlag & 0x7L) != 0) {

            androidx.databinding.ObservableField<GroupMemberExtra> modelMember = null;
            if (model != null) {
               modelMember = model.member;
            }
            // Moves observable slot 0 to this item's member field so that its set() calls reach
            // onFieldChange; null drops the previous item's registration, which matters when a row
            // is reused for another item.
            updateRegistration(0, modelMember);


            if (modelMember != null) {
               modelMemberGet = modelMember.get();
            }


            if (modelMemberGet != null) {
               // read member.avatar
               memberExtraGetAvatar = modelMemberGet.getAvatar();
               // read member.groupRole
               groupRole = modelMemberGet.getGroupRole();
            }

        // The listeners are read only for a new model or a full invalidation; a member-only change
        // (flags 0x1) skips this and the block below.
        if ((dirtyFlag & 0x6L) != 0 && model != null) {
            modelClickListener = model.clickListener;
            modelLongClickListener = model.longClickListener;
        }
       }
       if ((dirtyFlag & 0x7L) != 0) {
      ImageBindings.loadCircleAvatar(this.avatarView, memberExtraGetAvatar);
      NameBindings.setGroupMemberName(this.nameView, modelMemberGet);
    GroupRoleBindings.setGroupRole(this.roleView,groupRole);
       }
       // With bit 0x2 or 0x4 set and a null model, both listeners are cleared to null.
       if ((dirtyFlag & 0x6L) != 0) {
         this.container.setOnClickListener(modelClickListener);
         this.container.setOnLongClickListener(modelLongClickListener);
       }
    }

    @Override
    public final boolean hasPendingBindings() {
       synchronized (this) {
          if (dirtyFlags != 0) {
             return true;
          }
       }
       return false;
    }

    @Override
    public final void invalidateAll() {
       synchronized (this) {
           dirtyFlags = 0x4L;
       }
       requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
          case 0 :
            result = onFieldChangeModelMember((androidx.databinding.ObservableField<GroupMemberExtra>) object, fieldId);
            break;
            default:
              return false;
          }
          return result;
      }
    private boolean onFieldChangeModelMember(androidx.databinding.ObservableField<GroupMemberExtra> ModelMember, int fieldId) {
          // The field reports a new value with id 0, which sets bit 0x1; other ids return false.
          if (fieldId == 0) {
            synchronized(this) {
              dirtyFlags |= 0x1L;
            }
            return true;
          }
      
         return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; a value of another type throws ClassCastException.
        if (48 == variableId) {
            super.model = (GroupMemberItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
