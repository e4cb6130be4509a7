/*
 * Binds the novel reading screen: 41 view slots, two included layouts (the download panel and the
 * listen panel) and one observed LiveData holding the current BookModel. Changes arrive through
 * onFieldChange, which maps local ids 0, 1 and 2 to bits 0x1, 0x2 and 0x4 of dirtyFlags.
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots and clears the mask
 * under the lock, then uses it to decide whether to re-read the book URL, set the enabled state of
 * urlGo and hand the view model to the listen panel. It always ends by running both included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evnevo.app.R;
import com.evnevo.app.model.BookModel;
import com.evnevo.app.module.novelRead.NovelReadViewModel;
import com.evnevo.app.view.AppTextView;
import com.evnevo.app.view.adv.ADViewBase;
import com.evnevo.app.view.page.PageView;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

@SuppressWarnings({"unchecked", "deprecation"})
public class NovelReadBinding2 extends NovelReadBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        // Slot 1 contains the download include, stored at slot 4, and slot 3 contains the listen
        // include, stored at slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(41);
        INCLUDES.setIncludes(1, new String[]{"layout_download"}, new int[]{4}, new int[]{R.layout.layout_download});
        INCLUDES.setIncludes(3, new String[]{"view_book_listen"}, new int[]{5}, new int[]{R.layout.view_book_listen});
        // Slots 0 to 5 are absent here: 0 to 3 are found by tag, and 4 and 5 hold the included
        // bindings.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.read_abl_top_menu, 6);   // read_abl_top_menu
        VIEWS_BY_ID.put(R.id.toolbar, 7);
        VIEWS_BY_ID.put(R.id.changeSource, 8);
        VIEWS_BY_ID.put(R.id.book_join, 9);
        VIEWS_BY_ID.put(R.id.whetherbookshelf, 10);
        VIEWS_BY_ID.put(R.id.join_shelf, 11);
        VIEWS_BY_ID.put(R.id.tvDetail, 12);
        VIEWS_BY_ID.put(R.id.btnChangeSource, 13);
        VIEWS_BY_ID.put(R.id.btnReload, 14);
        VIEWS_BY_ID.put(R.id.btnMenu, 15);
        VIEWS_BY_ID.put(R.id.url_source, 16);
        VIEWS_BY_ID.put(R.id.read_ll_listen, 19);     // read_ll_listen
        VIEWS_BY_ID.put(R.id.read_ll_bottom_menu, 20);
        VIEWS_BY_ID.put(R.id.read_pv_page, 17);       // read_pv_page
        VIEWS_BY_ID.put(R.id.adView, 18);
        VIEWS_BY_ID.put(R.id.read_pre, 21);
        VIEWS_BY_ID.put(R.id.read_setting_chapter_set, 22);
        VIEWS_BY_ID.put(R.id.read_next, 23);
        VIEWS_BY_ID.put(R.id.readTvCategory, 24);
        VIEWS_BY_ID.put(R.id.tv_light, 25);
        VIEWS_BY_ID.put(R.id.tvSetting, 26);
        VIEWS_BY_ID.put(R.id.tvCache, 27);
        VIEWS_BY_ID.put(R.id.bgCover, 28);
        VIEWS_BY_ID.put(R.id.tv_book_name, 29);
        VIEWS_BY_ID.put(R.id.category_tv_chapter, 30);
        VIEWS_BY_ID.put(R.id.btnReverse, 31);
        VIEWS_BY_ID.put(R.id.btnRefresh, 32);
        VIEWS_BY_ID.put(R.id.chapterRecyclerView, 33);
        VIEWS_BY_ID.put(R.id.rlv_list, 34);
        VIEWS_BY_ID.put(R.id.btnCancel, 35);
        VIEWS_BY_ID.put(R.id.tvTitle, 36);
        VIEWS_BY_ID.put(R.id.recyclerView, 37);
        VIEWS_BY_ID.put(R.id.join_cache, 38);
        VIEWS_BY_ID.put(R.id.shelf_cancel, 39);
        VIEWS_BY_ID.put(R.id.shelf_confire, 40);
    }

    // Every bit is set until the constructor's invalidateAll narrows the mask to 0x10.
    public long dirtyFlags = -1;

    public NovelReadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, INCLUDES, VIEWS_BY_ID));
    }

    public NovelReadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is the listen include, 1 is the book
        // model LiveData and 2 is the download include.
        super(bindingComponent, root, 3,
            (ADViewBase) bindings[18],
            (View) bindings[28],
            (LinearLayout) bindings[9],
            (AppTextView) bindings[35],
            (TextView) bindings[13],
            (TextView) bindings[15],
            (TextView) bindings[32],
            (TextView) bindings[14],
            (TextView) bindings[31],
            (TextView) bindings[30],
            (TextView) bindings[8],
            (FastScrollRecyclerView) bindings[33],
            (ConstraintLayout) bindings[1],
            (ConstraintLayout) bindings[38],
            (TextView) bindings[11],
            (LayoutDownloadBinding) bindings[4],
            (ViewBookListenBinding) bindings[5],
            (LinearLayout) bindings[3],
            (AppBarLayout) bindings[6],
            (DrawerLayout) bindings[0],
            (LinearLayout) bindings[20],
            (LinearLayout) bindings[19],
            (TextView) bindings[23],
            (TextView) bindings[21],
            (PageView) bindings[17],
            (AppCompatSeekBar) bindings[22],
            (TextView) bindings[24],
            (RecyclerView) bindings[37],
            (ListView) bindings[34],
            (TextView) bindings[39],
            (TextView) bindings[40],
            (Toolbar) bindings[7],
            (TextView) bindings[29],
            (TextView) bindings[27],
            (TextView) bindings[12],
            (TextView) bindings[25],
            (TextView) bindings[26],
            (AppTextView) bindings[36],
            (Button) bindings[2],
            (TextView) bindings[16],
            (ImageView) bindings[10]);
        // Views located by tag have those tags cleared once mapped.
        this.clLayout.setTag(null);
        // Both includes are marked as contained, so their rebind requests are forwarded to this
        // binding.
        setContainedBinding(this.layoutDownload);
        setContainedBinding(this.layoutListen);
        this.listenBottom.setTag(null);
        this.readDlSlide.setTag(null);
        this.urlGo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in either include makes this binding pending too.
        if (layoutDownload.hasPendingBindings()) return true;
        if (layoutListen.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both the 0x1a and 0x18 masks, so the next pass re-reads the book model
            // and resets the listen panel's view model.
            dirtyFlags = 0x10L;
        }
        layoutDownload.invalidateAll();
        layoutListen.invalidateAll();
        // Both includes are invalidated before the rebind request, so the next pass runs them with
        // fresh state.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeLayoutListen((ViewBookListenBinding) object, fieldId);
            // Unchecked cast; local id 1 holds whatever executeBindings last registered with
            // updateLiveDataRegistration(1, ...).
            case 1: return onChangeVmBookModel((androidx.lifecycle.MutableLiveData<com.evnevo.app.model.BookModel>) object, fieldId);
            case 2: return onChangeLayoutDownload((LayoutDownloadBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((NovelReadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NovelReadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 makes the next pass fetch the LiveData from the new model and pass the model to
            // the listen panel.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 11 changed, then schedules a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public final boolean onChangeLayoutListen(ViewBookListenBinding LayoutListen, int fieldId) {
        // Each of the three handlers reacts only to field id 0, returning true so a rebind
        // follows; other ids leave the flags unchanged.
        if (fieldId == 0) { synchronized (this) { dirtyFlags |= 0x1L; } return true; }
        return false;
    }

    public final boolean onChangeVmBookModel(androidx.lifecycle.MutableLiveData<com.evnevo.app.model.BookModel> liveDataBookModel, int fieldId) {
        if (fieldId == 0) { synchronized (this) { dirtyFlags |= 0x2L; } return true; }
        return false;
    }

    public final boolean onChangeLayoutDownload(LayoutDownloadBinding LayoutDownload, int fieldId) {
        if (fieldId == 0) { synchronized (this) { dirtyFlags |= 0x4L; } return true; }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a change arriving while
        // views update sets new bits rather than being erased at the end.
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        com.evnevo.app.model.BookModel vmBookModelBookModel = null;
        NovelReadViewModel vm = this.mViewModel;
        boolean vmBookModelBookUrlStartsWithHttp = false;
        java.lang.String vmBookModelBookUrl = null;
        LiveData<com.evnevo.app.model.BookModel> liveDataBookModel = null;

        // 0x1a is 0x10 | 0x8 | 0x2: a full refresh, a new view model or a book model change.
        // Changes only in the includes (0x1, 0x4) skip this block.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) liveDataBookModel = vm.getBookModelHolder();
            // Called even when the LiveData is null, so the registration for local id 1 is
            // replaced and a LiveData from an earlier view model stops being observed.
            updateLiveDataRegistration(1, liveDataBookModel);
            if (liveDataBookModel != null) vmBookModelBookModel = liveDataBookModel.getValue();
            if (vmBookModelBookModel != null) vmBookModelBookUrl = vmBookModelBookModel.getBookUrl();
            // The check is case-sensitive: a URL starting with https gives true, one starting with
            // HTTP gives false. A null LiveData, value or URL keeps false.
            if (vmBookModelBookUrl != null) vmBookModelBookUrlStartsWithHttp = vmBookModelBookUrl.startsWith("http");
        }

        // 0x18 covers only a full refresh or a new view model, so a book model change alone leaves
        // the listen panel's view model as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutListen.setViewModel(vm);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // With a null view model, book or URL, the flag stays false and urlGo is disabled.
            this.urlGo.setEnabled(vmBookModelBookUrlStartsWithHttp);
        }

        // The includes run after this binding's own updates, on every pass, whatever the mask.
        executeBindingsOn(this.layoutDownload);
        executeBindingsOn(this.layoutListen);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside both panels follows the same lifecycle.
        this.layoutDownload.setLifecycleOwner(lifecycleOwner);
        this.layoutListen.setLifecycleOwner(lifecycleOwner);
    }
}
