/*
 * Shows a swipeable gallery of picture paths passed in the starting intent, lets the user delete
 * the current picture and returns the remaining list to the caller. onCreate binds the views,
 * reads the list, then builds the pager, whose PhotoPagerAdapter reads picList directly.
 * currentIndex follows the selected page and drives deletion and the n/total title.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.ScalePageTransformer;

import java.util.ArrayList;

public class UserChooseAndDeleteActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener {


    private int currentIndex;

    /**
     * Shared with PhotoPagerAdapter, which reads its size and entries on each call.
     */
    ArrayList<String> picList;

    @Bind(R.id.title)
    public PublicHeadLayout title;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.layout_empty)
    View layout_empty;
    @Bind(R.id.layout_content)
    View layout_content;

    private PhotoPagerAdapter pagerAdapter;


    private void unsubscribeAll(){
        title.subtitle.setVisibility(View.VISIBLE);
        title.subtitle.setText("上传");
    }

    private void setupViewPager(){
        pagerAdapter=new PhotoPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true,new ScalePageTransformer());
        viewPager.addOnPageChangeListener(this);
        // With currentIndex 0 and three pictures the title reads 1/3, because the int sum is
        // formed before string concatenation.
        title.setTitle(currentIndex+1+"/"+picList.size());
        refreshIndicator();
    }

    private void readPicList(){
        if(getIntent()!=null){
            picList= (ArrayList<String>) getIntent().getSerializableExtra("list_pic");
        }else{
            picList=new ArrayList<String>();
        }
    }

    private void goBack(){
        finish();
    }


    /**
     * Sends the list, possibly shortened, back under pic_list with RESULT_OK; goBack instead
     * finishes without setting a result.
     */
    private void returnResultAndFinish(){
        Intent intent=new Intent();
        intent.putExtra("pic_list",picList);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }



    private void deleteCurrentPic(){
        // Out-of-range indexes, which include every index once the list is empty, end the call
        // without change.
        if(currentIndex<0||currentIndex>=picList.size())
            return;
        picList.remove(currentIndex);
        pagerAdapter.notifyDataSetChanged();
        // The pager keeps its current item in range after the change, so the index is read back
        // from it. Example: deleting the third of three pictures leaves the pager on index 1 and
        // the title 2/2.
        currentIndex=viewPager.getCurrentItem();
        refreshIndicator();
    }


    private void refreshIndicator(){
        // The content layout is hidden only here; it never needs showing again because deletion
        // stops once the list is empty.
        if(picList.size()==0){
            layout_empty.setVisibility(View.VISIBLE);
            layout_content.setVisibility(View.GONE);
            title.subtitle.setVisibility(View.GONE);
            title.setTitle("没有图片了");
        }else{
            layout_empty.setVisibility(View.GONE);
            title.setTitle(currentIndex+1+"/"+picList.size());
        }
    }

    @OnClick({R.id.back,R.id.right_text,R.id.delete})
    public void onCall(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                returnResultAndFinish();
                break;
            case R.id.delete:
                deleteCurrentPic();
                break;
            case R.id.back:
                goBack();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_choose);
        // Views must be bound and the list read before setupViewPager, which uses both.
        ButterKnife.bind(this);

        readPicList();
        unsubscribeAll();
        setupViewPager();

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentIndex=position;
        title.setTitle(currentIndex+1+"/"+picList.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
