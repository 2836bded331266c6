// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog per level: picking a first-level item with children opens a second dialog
 * listing them; the last pick reports the positions and closes.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final Integer dividerColor;
    private final Integer textColorCenter;
    private final int contentTextSize;
    private List<T> options1Items;
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             Integer dividerColor, Integer textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /**
     * Shows a plain list dialog in which a tap picks at once, unlike the library, which shows
     * scrolling wheels and reports the choice when its confirm button is pressed.
     */
    public void show() {
        showList(options1Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onFirstPicked(which);
            }
        });
    }

    /**
     * Only two levels are offered here, and the third position is always reported as 0, while the
     * library can pick from three wheels.
     */
    private void onFirstPicked(final int options1) {
        List<?> children = options2Items == null || options1 >= options2Items.size()
                ? null : options2Items.get(options1);
        if (children == null || children.isEmpty()) {
            listener.onOptionsSelect(options1, 0, 0, null);
            return;
        }
        showList(children, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onOptionsSelect(options1, which, 0, null);
            }
        });
    }

    private void showList(List<?> items, DialogInterface.OnClickListener onPick) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                if (textColorCenter != null) {
                    view.setTextColor(textColorCenter);
                }
                if (contentTextSize > 0) {
                    view.setTextSize(contentTextSize);
                }
                return view;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setAdapter(adapter, onPick);
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.show();
        if (dividerColor != null) {
            ListView listView = dialog.getListView();
            listView.setDivider(new ColorDrawable(dividerColor));
            listView.setDividerHeight(1);
        }
    }
}
