// Stand-in for FlycoDialog (com.flyco.dialog): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A bottom dialog with an optional title and a ListView (id android.R.id.list) of the items.
 * animateView is not used.
 */
public class ActionSheetDialog extends Dialog {

    private final TextView titleTv;
    private OnOperItemClickL onOperItemClickL;

    /**
     * FlycoDialog's sheet shows a cancel button under the items; this stub builds none, and an
     * item click here only forwards to the listener, so the dialog stays open until something
     * dismisses it.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleTv = new TextView(context);
        titleTv.setText("请选择");
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setPadding(padding, padding, padding, padding);
        root.addView(titleTv);
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        titleTv.setVisibility(isTitleShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }
}
