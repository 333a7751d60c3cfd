/*
 * Grid dialog of editable tags. It preloads tags from a word string, pads the grid with
 * placeholder cells, lets the user grow it to twelve cells and returns the non-blank entries as
 * one comma-separated string. The setters store options that take effect in fillTags, which show
 * runs before displaying, so they must be called before show; createView must already have
 * assigned the views fillTags uses. dismiss resets the expansion state and the add button, so the
 * next show starts from the compact layout. Confirm reports through OnTextConfirmListener; cancel
 * just closes.
 */
package com.tortetec.youyoujourney.widget.dialog.input;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.adapter.InputAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.widget.dialog.input.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class TagDialog extends BaseDialog implements View.OnClickListener {
    private InputAdapter adapter;
    private RecyclerView recyclerView;
    private OnTextConfirmListener listener;
    private View contentView,addButton;
    StringBuilder resultBuilder;
    private boolean expanded = false;
    /**
     * Number of rows: the grid always has three columns, so the base cell count is spanCount*3.
     */
    private int spanCount = 2;//默认行数
    private String[] tagNames = new String[]{};
    private boolean showAddButton = true;
    /**
     * Height of the grid as set in the layout, captured in createView and restored by every
     * fillTags.
     */
    private int defaultHeight;

    public TagDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        contentView = View.inflate(context, R.layout.dialog_input_tag, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_tags);
        defaultHeight = recyclerView.getLayoutParams().height;
        addButton = contentView.findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        return contentView;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setListener(OnTextConfirmListener listener) {
        this.listener = listener;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = CommonUtils.splitWords(tagNames);
    }

    public void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }

    @Override
    public BaseDialog show() {
        // Tags are rebuilt on every show, so setter changes appear the next time the dialog is
        // shown.
        fillTags();
        return super.show();
    }

    @Override
    public BaseDialog dismiss() {
        expanded = false;
        if(addButton != null && addButton.getVisibility() == View.GONE)
            addButton.setVisibility(View.VISIBLE);
        return super.dismiss();
    }

    public void fillTags(){
        if(!showAddButton){
            addButton.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams baseParams = recyclerView.getLayoutParams();
        baseParams.height = defaultHeight;
        recyclerView.setLayoutParams(baseParams);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A fresh adapter on each call drops any text typed during a previous showing.
        adapter = new InputAdapter(context);
        recyclerView.setAdapter(adapter);

        List<String> tags = new ArrayList<>();
        for(int i = 0;i < tagNames.length;i++){
            tags.add(tagNames[i]);
        }
        //以类名作为空白标签占位
        int size = tags.size();
        // size is never negative, so this branch covers any count below one grid of spanCount
        // rows. With spanCount 2 and four tags, two placeholders are added for six cells.
        if(size>=0 && size < spanCount*3){
            for(int i = 0;i < spanCount*3 - size;i++){
                tags.add(TagDialog.class.toString());
            }
        }else if(size > spanCount*3 && size < spanCount*3*2){//超出2行
            for(int i = 0;i < spanCount*3*2 - size;i++){
                tags.add(TagDialog.class.toString());
            }
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // The compound assignment casts the float dimension to int, dropping any fraction.
            layoutParams.height += context.getResources().getDimension(R.dimen.margin_48dp);
            addButton.setVisibility(View.GONE);
        }

        adapter.setTexts(tags);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add:
                // Once the grid has been expanded to at least twelve cells, a further press only
                // warns and hides the button.
                if(expanded&&adapter.getItemCount()>=12){
                    Snackbar snackbar = Snackbar.make(contentView,"已经很多标签了哦~",Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(Color.parseColor("#F27474"));
                    snackbar.show();
                    addButton.setVisibility(View.GONE);
                }else{
                    //补足到12个空白标签
                    List<String> emptyTags = new ArrayList<>();
                    // Pads to twelve cells: six cells gain six placeholders. With twelve or more,
                    // nothing is added but the height still grows by one step.
                    for(int i = 0;i < 12-adapter.getItemCount();i++){
                        emptyTags.add(TagDialog.class.toString());
                    }
                    adapter.appendTexts(emptyTags);
                    expanded = true;
                    //增加控件高度
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height += context.getResources().getDimension(R.dimen.margin_48dp);
                    recyclerView.setLayoutParams(layoutParams);
                }



                break;
            case R.id.btn_confirm:
                resultBuilder = new StringBuilder();
                for (AppCompatEditText tag:adapter.getInputs()){
                    if(!TextUtils.isEmpty(tag.getText().toString().trim())){
                        // Each kept tag is appended untrimmed with a trailing comma, and the final
                        // trim does not remove that comma, so tags a and b yield "a,b,". No tags
                        // give an empty string.
                        resultBuilder.append(tag.getText().toString()+",");
                    }
                }
                if (listener != null) {
                    listener.onTextConfirmed(resultBuilder.toString().trim());
                }
                // The dialog closes even when no listener is set.
                close();
                break;
            case R.id.btn_cancel:
                close();
                break;
        }
    }


}
