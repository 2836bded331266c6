/*
 * Shows a list of image paths as album pictures and loads each one through the shared image
 * manager.
 */
package com.raltaro.kangmeishangjiash.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.utils.ImageManager;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public AlbumAdapter(List<String> data, Context context) {
        super(R.layout.item_album, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.album_img);
        // Items must be paths relative to UrlAddress.URL, because the two strings are simply
        // concatenated to build the address that is loaded.
        ImageManager.getInstance().loadImage(context, UrlAddress.URL + item, imageView);
    }
}
