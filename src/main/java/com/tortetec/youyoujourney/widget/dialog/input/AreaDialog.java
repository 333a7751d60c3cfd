/*
 * Shows the areas held in the static list UserToBeLocalActivity.selectedAreas as removable
 * LocationItem chips, capped at three, and passes its add, next and cancel button clicks to an
 * AreaDialogListener. createView inflates the layout, binds the clicks, sets the title and fills
 * the chips through refreshAreas. Each chip gets an AreaItemListener, which calls back into
 * removeArea and refreshState when the chip reports a removal. The list is shared with the
 * activity, so the dialog edits it in place, and the empty hint, tip and next button are all
 * recomputed from its current size.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.view.LocationItem;
import com.tortetec.youyoujourney.widget.dialog.input.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaDialog extends BaseDialog implements View.OnClickListener {
    private AreaDialogListener listener;
    private TextView tipText, titleText, emptyHint;
    /**
     * Public so AreaItemListener can remove a single chip without rebuilding the whole container.
     */
    public LinearLayout selectedContainer;
    public Button addButton, cancelButton;
    private Button nextButton;

    public AreaDialog(Context context) {
        super(context);
    }

    /**
     * Keeps every bean whose areaName differs from area, so all entries with that name go,
     * duplicates included. area must be non-null because equals is called on it. The list is
     * cleared and refilled rather than reassigned, so the activity's static reference sees the
     * change.
     */
    void removeArea(String area) {
        List<AreaBean> newSelections = new ArrayList<>();
        for (AreaBean bean : UserToBeLocalActivity.selectedAreas)
            if (!area.equals(bean.areaName)) newSelections.add(bean);
        UserToBeLocalActivity.selectedAreas.clear();
        UserToBeLocalActivity.selectedAreas.addAll(newSelections);
    }

    /**
     * Called by refreshAreas and by AreaItemListener after a removal; empty should match the list
     * size after any change.
     */
    void refreshState(boolean empty) {
        setSelectedVisible(empty);
        updateHint();

    }

    private void setSelectedVisible(boolean empty) {
        // Does nothing until createView has assigned both views.
        if (selectedContainer != null && emptyHint != null) {
            selectedContainer.setVisibility(empty ? View.GONE : View.VISIBLE);
            emptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void bindClicks() {
        addButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void updateHint() {

        // Three is the cap: at or above it, neither the tip nor the next button is shown.
        if (UserToBeLocalActivity.selectedAreas.size() >= 3) {
            tipText.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        } else {
            // With nothing chosen the tip stays hidden; otherwise it shows 3 minus the count, so
            // one selected area leaves 2.
            tipText.setVisibility(UserToBeLocalActivity.selectedAreas.size() == 0 ? View.GONE : View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(UserToBeLocalActivity.selectedAreas.size() == 0 ? "选一个" : "再选一个");
            tipText.setText("Tip：您当前还可以选择" + (3 - UserToBeLocalActivity.selectedAreas.size()) + "个服务地");
        }

    }

    @Override
    public View createView() {
        final View view = View.inflate(context, R.layout.dialog_area, null);
        titleText = (TextView) view.findViewById(R.id.id_list_title);
        selectedContainer = (LinearLayout) view.findViewById(R.id.container_list);
        emptyHint = (TextView) view.findViewById(R.id.text_empty_hint);
        tipText = (TextView) view.findViewById(R.id.text_tip_area);
        addButton = (Button) view.findViewById(R.id.btn_add_area);
        nextButton = (Button) view.findViewById(R.id.btn_area_next);
        cancelButton = (Button) view.findViewById(R.id.btn_area_cancel);
        // The views must be looked up before these calls, since each one dereferences the fields
        // just assigned.
        bindClicks();
        setTitle();
        refreshAreas();
        return view;
    }

    public AreaDialog setListener(AreaDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Needs titleText, so it only works after createView.
     */
    public AreaDialog setTitle() {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("服务地");
        return this;
    }

    public void refreshAreas() {
        // With an empty list the old chips are not removed, only hidden behind the empty hint.
        refreshState(UserToBeLocalActivity.selectedAreas.size() == 0);
        if (UserToBeLocalActivity.selectedAreas.size() > 0) {
            selectedContainer.removeAllViews();
            for (AreaBean location : UserToBeLocalActivity.selectedAreas) {
                LocationItem item = new LocationItem(context);
                // Names longer than four characters are cut to their first three characters plus
                // "..": a five-character name shows three characters and two dots, while a
                // four-character name is shown whole.
                if (!TextUtils.isEmpty(location.areaName) && location.areaName.length() > 4)
                    item.addressText.setText(location.areaName.substring(0, 3) + "..");
                else item.addressText.setText(location.areaName);
                item.setOnLocationSelectedListener(new AreaItemListener(this, item));
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so this is 5 px on each side whatever the screen
                // density.
                p.setMargins(5, 5, 5, 5);
                selectedContainer.addView(item, p);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // setListener has to be called before any of these buttons is pressed, since listener is
        // dereferenced directly.
        switch (v.getId()) {
            case R.id.btn_add_area:
                listener.onAddClicked();
                break;
            case R.id.btn_area_cancel:
                listener.onCancelClicked();
                break;
            case R.id.btn_area_next:
                listener.onNextClicked();
                break;
        }
    }
}
