/*
 * Shows a modal list popup of strings anchored to a Toolbar's menu view and reports the tapped row
 * index. init builds the ListPopupWindow and its ArrayAdapter. setData appends rows, setRootView
 * finds the anchor by reflection, and show displays the popup. setRootView should run before show
 * so the popup has an anchor; any exception thrown while showing is caught and printed.
 */
package com.solmero.cyapp.baselib.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import com.solmero.cyapp.baselib.R;
import com.solmero.cyapp.baselib.utils.tools.Utils;

import java.lang.reflect.Field;
import java.util.List;

public class OverflowMenu implements AdapterView.OnItemClickListener {

    private ArrayAdapter arrayAdapter;
    private ListPopupWindow listPopupWindow;

    private OverflowMenuItemClickListener mOverflowMenuItemClickListener;

    public OverflowMenu(Context context) {
        init(context);
    }

    public OverflowMenu(Context context, OverflowMenuItemClickListener listener) {
        init(context);
        mOverflowMenuItemClickListener = listener;
    }

    private void init(Context context) {

        listPopupWindow = new ListPopupWindow(context);
        // Half the screen width, for example 540 px on a 1080 px screen.
        listPopupWindow.setWidth(Utils.getScreenWidth(context) / 2);
        listPopupWindow.setModal(true);
        // Row taps arrive at onItemClick below.
        listPopupWindow.setOnItemClickListener(this);

        arrayAdapter = new ArrayAdapter(context, R.layout.simple_list_item);

        listPopupWindow.setAdapter(arrayAdapter);
        // A negative offset lifts the popup 10 dp, so it overlaps the toolbar slightly.
        listPopupWindow.setVerticalOffset(-Utils.convertDipOrPx(context, 10.0F));
    }

    /**
     * Appends rather than replaces, so two calls show both lists one after the other.
     */
    public void setData(List<String> items) {
        arrayAdapter.addAll(items);
        arrayAdapter.notifyDataSetChanged();
    }

    public void setData(String... items) {
        // A null array leaves the rows unchanged and skips the refresh.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            arrayAdapter.add(items[i]);
        }
        arrayAdapter.notifyDataSetChanged();
    }

    public void setRootView(Toolbar toolbar) {
        ActionMenuView view = getToolbarMenuView(toolbar);
        listPopupWindow.setAnchorView(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOverflowMenuItemClickListener != null) {
            // The position is the row index in the order the rows were added.
            mOverflowMenuItemClickListener.OverflowMenuItemClick(position);
        }
        // Dismissed even when no listener is set, so any tap closes the menu.
        listPopupWindow.dismiss();
    }

    public void setOverflowMenuItemClickListener(OverflowMenuItemClickListener listener) {
        mOverflowMenuItemClickListener = listener;
    }

    public interface OverflowMenuItemClickListener {
        void OverflowMenuItemClick(int position);
    }

    public void show() {
        if (listPopupWindow != null) {
            try {
                listPopupWindow.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the private mMenuView field by reflection. getDeclaredField only looks at the exact
     * runtime class, so a Toolbar subclass hits NoSuchFieldException and this returns null; the
     * field can also hold null before the menu view exists.
     */
    private ActionMenuView getToolbarMenuView(Toolbar toolbar) {
        Class<? extends Toolbar> toolbarClass = toolbar.getClass();
        try {
            Field mMenuViewField = toolbarClass.getDeclaredField("mMenuView");
            mMenuViewField.setAccessible(true);
            return (ActionMenuView) mMenuViewField.get(toolbar);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}
