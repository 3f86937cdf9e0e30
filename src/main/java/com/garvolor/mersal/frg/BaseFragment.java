/*
 * Gathers the behaviour shared by message-list fragments: a lazily opened StatusAppDatabase, a
 * HomeViewModel scoped to the activity, a LinearLayoutManager built in onCreate, and item clicks
 * passed to AdHelper.show as a MessageActionHandler. The options menu's font-size item opens a
 * slider dialog. The slider writes each value to RemoteConfig and asks dataHolder to rebind the
 * rows around the visible range, so the refresh reaches only a list that uses both dataHolder and
 * layoutManager. showTimedMessage builds a small dialog from toast_dialog and gives it, with a
 * duration, to DismissCountDownTimer.
 */
package com.garvolor.mersal.frg;

import listener.OnItemClickListener;

import ads.AdHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.tasks.DialogChoiceListener;
import app.tasks.DialogDismissListener;
import app.tasks.MessageActionHandler;

import com.google.android.material.slider.Slider;
import com.garvolor.mersal.R;
import com.garvolor.mersal.data.MessageListAdapter;
import com.garvolor.mersal.data.StatusMessageAdapter;
import com.garvolor.mersal.db.StatusAppDatabase;

import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import bc.ActionType;

import config.RemoteConfig;


import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.async.DismissCountDownTimer;

import app.core.HomeViewModel;


public abstract class BaseFragment extends Fragment implements OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate; reading it through getLayoutManager before that throws
     * UninitializedPropertyAccessException.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Opened on the first getDatabase call through requireContext, so that first call has to come
     * while the fragment is attached.
     */
    public final Lazy databaseLazy;
    public final StatusMessageAdapter dataHolder;
    /**
     * The store, factory and creation extras all come from requireActivity(), so every fragment of
     * the same activity gets the same HomeViewModel; resolving it before attachment throws.
     */
    public final ViewModelLazy viewModel;
    public final CoroutineScope scope;
    public final MessageListAdapter sessionStore;

    public BaseFragment() {
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(HomeViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
        final StatusMessageAdapter adapter = new StatusMessageAdapter();
        this.dataHolder = adapter;
        this.sessionStore = new MessageListAdapter();
        this.databaseLazy = LazyKt.lazy(() -> StatusAppDatabase.getDatabase(requireContext()));
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    public final StatusAppDatabase getDatabase() {
        return (StatusAppDatabase) this.databaseLazy.getValue();
    }

    public final LinearLayoutManager getLayoutManager() {
        final LinearLayoutManager layoutManager = this.layoutManager;
        if (layoutManager != null) {
            return layoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
        // The call above always throws, so this statement is never reached.
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // null check that follows always passes when it is reached.
        requireContext();
        if (this.getContext() != null) {
            this.layoutManager = new LinearLayoutManager(getContext(), 1, false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter((Object)menu, "menu");
        Intrinsics.checkNotNullParameter((Object)menuInflater, "inflater");
        menuInflater.inflate(R.menu.default_messages_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        Intrinsics.checkNotNullParameter(menu, "item");
        final int itemId = menu.getItemId();
        final int messages_font_size = R.id.messages_font_size;
        // Only the font-size item is handled, and any exception while building its dialog is
        // printed and swallowed; false is returned for every item, this one included.
        if (itemId == messages_font_size) {
            try {
                showFontSizeDialog();
            }

            catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onItemClick(int imageUrl, ActionType actionType) {
        // Nothing happens while the fragment has no activity; otherwise the handler gets imageUrl,
        // actionType, this fragment and the activity, and AdHelper.show receives it as its block.
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final MessageActionHandler block = new MessageActionHandler(imageUrl, actionType, this, activity);
            AdHelper.show(activity, block);
        }
    }

    public void showFontSizeDialog() {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext(), 0);
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        final View view = layoutInflater.inflate(R.layout.font_size_seekbar, null);
        Intrinsics.checkNotNullExpressionValue((Object)view, "inflate(...)");
        final View viewById = view.findViewById(R.id.slider_font_size);
        Intrinsics.checkNotNullExpressionValue((Object)viewById, "findViewById(...)");
        final Slider slider = (Slider) viewById;
        final Context current = this.getContext();
        if (current != null) {
            final Context context = current;
            // Only the displayed value is clamped up to 16: a stored 12.0 shows the slider at
            // 16.0, while 20.0 stays 20.0. A null from getFontSize fails checkNotNull with a
            // NullPointerException.
            final Float fontSize = RemoteConfig.getFontSize(context);
            Intrinsics.checkNotNull((Object)fontSize);
            final float floatValue = fontSize;
            slider.setValue(floatValue < 16.0f ? 16.0f : floatValue);
        }
        builder.setIcon(R.drawable.format_size);
        builder.setView(view);
        builder.setTitle(R.string.font_size);
        final DialogChoiceListener listener = new DialogChoiceListener(this, 1);
        builder.setNeutralButton(R.string.dialog_default_font, listener);
        final DialogDismissListener listener2 = new DialogDismissListener(4);
        builder.setPositiveButton(R.string.dialog_done, listener2);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before the change listener is attached, so setting the slider's
        // initial value above never writes back to RemoteConfig.
        dialog.show();
        // app.tasks.SliderChangeListener (mode 1) stays out (README): its mode-1 change is written here
        final Slider.OnChangeListener listener3 = (s, f, fromUser) -> {
            // Every change is saved at once, whether or not the user made it; fromUser is not
            // read.
            if (getContext() == null) return;
            RemoteConfig.setFontSize(getContext(), f);
            try {
                // Rebinds from the first visible row to four rows past the last one: first 3 and
                // last 7 give a count of 7 - 3 + 5 = 9, positions 3 to 11. Any exception here,
                // including one from an unset layoutManager, is printed and the saved size stays.
                final int first = getLayoutManager().findFirstVisibleItemPosition();
                dataHolder.notifyItemRangeChanged(first, getLayoutManager().findLastVisibleItemPosition() - first + 5);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        };
        slider.addOnChangeListener(listener3);
    }

    public static void showShortMessage(BaseFragment fragment, int i) {
        // Two-second form of showTimedMessage; setText(int) later treats i as a string resource
        // id.
        fragment.showTimedMessage(i, 2000L);
    }

    public final void showTimedMessage(int i, long durationMs) {
        try {
            // Skipped once the fragment is detached; any failure while building or showing, such
            // as requireContext on an unattached fragment, is swallowed without a trace.
            if (!isDetached()) {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext(), 0);
                // The dialog is created before it has content, so the builder supplies only the
                // theme; the window background is then replaced with toast_shape5.
                final AlertDialog view = builder.create();
                final Window window = view.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.toast_shape5);
                }
                final Window window2 = view.getWindow();
                if (window2 != null) {
                    window2.clearFlags(2);
                }
                final LayoutInflater p = this.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue((Object)p, "getLayoutInflater(...)");
                final View view3 = p.inflate(R.layout.toast_dialog, null);
                ((TextView) view3.findViewById(R.id.t2)).setText(i);
                view.setView(view3);
                view.setCancelable(true);
                view.show();
                // The timer receives the duration and the dialog and starts right after show().
                final DismissCountDownTimer timer = new DismissCountDownTimer(durationMs, view, 0);
                timer.start();
            }
            return;
        }
        catch (Exception ex) {}
    }

}
