/*
 * Shows one expandable RecyclerView row per submenu code taken from a two-level map of menu items.
 * The row's name and icon are read from the menu database by that code, and tapping the name
 * toggles a nested list of the submenu's items. Whether each row is expanded is kept in the static
 * int arrays of ObjLvMenu chosen by menuType, 1 for expanded and 0 for collapsed, so the state
 * survives view recycling and a rebuilt adapter. On each bind the nested list is first emptied and
 * hidden, then rebuilt only if the stored state says expanded.
 */
package ua.com.jalvalix.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ua.com.jalvalix.R;
import ua.com.jalvalix.db.MenuDbConnector;
import ua.com.jalvalix.objects.ObjMenuItem;
import ua.com.jalvalix.objects_live.ObjLvMenu;
import ua.com.jalvalix.vars.VarMsg;

public class RvAdapterMenu extends RecyclerView.Adapter<RvAdapterMenu.ViewHolder> {
    /**
     * Submenu codes in row order; a position indexes both this array and the ObjLvMenu array
     * chosen by menuType.
     */
    private String[] data;
    Context context;
    /**
     * Outer key is the submenu code, inner map holds that submenu's items.
     */
    HashMap<String, HashMap<String, ObjMenuItem>> mapData;
    int menuType;

    public RvAdapterMenu(HashMap<String, HashMap<String, ObjMenuItem>> mapData, Context context,
                         int menuType) {
        // Row order follows the iteration order of the mapData keys, which is position order.
        this.data = getArrayData(mapData);
        this.context = context;
        this.mapData = mapData;
        this.menuType = menuType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.itm_rv_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final String currentCode = data[position];
        // Resetting first matters because the holder may come from another row and still carry
        // that row's inflated items.
        initFrameGone(viewHolder.llSubMenu);
        if(getElementVisibility(position, menuType)) {
            initFrameVisible(currentCode, viewHolder.llSubMenu);
        }
        // A connector is opened and closed on every bind just for the name and icon lookups.
        MenuDbConnector menuDbConnector = new MenuDbConnector(context);
        viewHolder.tvName.setText(menuDbConnector.getMenuTypeName(currentCode));
        // The icon column holds a mipmap resource name; getIdentifier returns 0 when no resource
        // of that name exists.
        viewHolder.ivPict.setImageResource(context.getResources().getIdentifier(menuDbConnector
                .getMenuTypeIcn(currentCode), "mipmap", context.getPackageName()));
        menuDbConnector.sdbClose();
        viewHolder.llName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested layout's own visibility is the toggle state; the static array is
                // updated too, so a later rebind of this position restores it.
                if (viewHolder.llSubMenu.getVisibility() == View.GONE) {
                    initFrameVisible(currentCode, viewHolder.llSubMenu);
                    setVisibilityToArray(position, menuType, View.VISIBLE);

                } else {
                    initFrameGone(viewHolder.llSubMenu);
                    setVisibilityToArray(position, menuType, View.GONE);
                }
            }
        });
    }

    private void initFrameVisible(String currentCode, LinearLayout ll) {
        initSubMenuList(ll, getDataSubMenu(currentCode));
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Removing the children means each expand inflates the items afresh, so they are never added
     * twice.
     */
    private void initFrameGone(LinearLayout ll) {
        ll.setVisibility(View.GONE);
        if(ll.getChildCount() > 0) {
            ll.removeAllViews();
        }
    }

    private void initSubMenuList(LinearLayout ll, ObjMenuItem[] data) {

        for(ObjMenuItem x : data){
            // Inflated with a null parent, so the root layout params of the item layout are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.itm_ll_submenu, null);
            ((TextView) view.findViewById(R.id.irvsmn_tv_name)).setText(x.getName());
            ((TextView) view.findViewById(R.id.irvsmn_tv_weight)).setText(x.getWeight());
            ((TextView) view.findViewById(R.id.irvsmn_tv_price)).setText(String
                    .format("%.2f", x.getPrice()));
            ((TextView) view.findViewById(R.id.irvsmn_tv_descript)).setText(x.getDescription());
            ll.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    /**
     * Items come out in the inner HashMap's iteration order. A keyMap with no entry gives a null
     * map and a NullPointerException, but the codes come from the keys of this same map.
     */
    private ObjMenuItem[] getDataSubMenu(String keyMap) {
        ArrayList<ObjMenuItem> listMenu = new ArrayList<>();
        HashMap<String, ObjMenuItem> mapMenu = mapData.get(keyMap);
        for(Map.Entry<String, ObjMenuItem> x:mapMenu.entrySet()){
            listMenu.add(x.getValue());
        }
        return listMenu.toArray(new ObjMenuItem[listMenu.size()]);
    }

    /**
     * Collects the outer keys in the map's iteration order to fix the row order once at
     * construction.
     */
    private String[] getArrayData(HashMap<String, HashMap<String, ObjMenuItem>> mapData) {
        ArrayList<String> listData = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, ObjMenuItem>> x : mapData.entrySet()) {
            listData.add(x.getKey());
        }
        return listData.toArray(new String[listData.size()]);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        ImageView ivPict;
        LinearLayout llName, llSubMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.irvmn_tv_name);
            ivPict = (ImageView) itemView.findViewById(R.id.irvmn_iv_icnmenu);
            llName = (LinearLayout) itemView.findViewById(R.id.irvmn_ll_name);
            llSubMenu = (LinearLayout) itemView.findViewById(R.id.irvmn_fl_lv_submenu);
        }
    }

    /**
     * typeMenu IS_MENU_ALL, IS_MENU_FOOD and IS_MENU_DRINK select the All, Food and Drink arrays,
     * and any other value counts as collapsed. position must be below the selected array's length,
     * or an ArrayIndexOutOfBoundsException is thrown.
     */
    private boolean getElementVisibility(int position, int typeMenu) {
        switch (typeMenu){
            case VarMsg.IS_MENU_ALL:
                return ObjLvMenu.visibleSubmenuAll[position] == 1;
            case VarMsg.IS_MENU_FOOD:
                return ObjLvMenu.visibleSubmenuFood[position] == 1;
            case VarMsg.IS_MENU_DRINK:
                return ObjLvMenu.visibleSubmenuDrink[position] == 1;
        }
        return false;
    }

    /**
     * Any typeMenu other than the three constants changes nothing, so such a menu always rebinds
     * collapsed.
     */
    private void setVisibilityToArray(int position, int typeMenu, int visibility) {
        switch (typeMenu){
            case VarMsg.IS_MENU_ALL:
                ObjLvMenu.visibleSubmenuAll[position] = (visibility == View.VISIBLE) ? 1 : 0;
                break;
            case VarMsg.IS_MENU_FOOD:
                ObjLvMenu.visibleSubmenuFood[position] = (visibility == View.VISIBLE) ? 1 : 0;
                break;
            case VarMsg.IS_MENU_DRINK:
                ObjLvMenu.visibleSubmenuDrink[position] = (visibility == View.VISIBLE) ? 1 : 0;
                break;
        }
    }
}
