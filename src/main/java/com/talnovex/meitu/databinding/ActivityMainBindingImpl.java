/*
 * Concrete main binding that casts id-mapped views into the parent's fields. It tracks its one
 * variable, the click listener, with a dirty bit, so executeBindings pushes the listener onto
 * conCamera only when it or the whole binding has changed.
 */
package com.talnovex.meitu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnovex.meitu.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_camera, 1);
        sViewsWithIds.put(R.id.main_page, 2);
        sViewsWithIds.put(R.id.rb_my, 3);
        sViewsWithIds.put(R.id.rb_one, 4);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            );
        setRootTag(root);
        // The field initializer has already set every flag bit after super(); invalidateAll
        // replaces that with the full-refresh bit 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // No BR ids exist without the generator, so variables are set through their setters only.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, and OR-ing keeps any pending full-refresh bit
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter call that arrives during
            // this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // The mask 0x3 covers both bits. Right after construction the flags are 0x2, so the null
        // listener is applied once; a later setter call leaves 0x1, so the new listener is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.conCamera.setOnClickListener(onClickListener);
        }
    }
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
