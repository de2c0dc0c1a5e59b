/*
 * Shows one of three menus in a RecyclerView: the full menu, food only, or the bar. The menu type
 * travels in the fragment arguments. onCreateView turns it into two flags, swaps the background
 * for the bar case and builds the adapter from a two-level map supplied by ObjLvMenu. The adapter
 * also receives the raw type from the arguments.
 */
package ua.com.jalvalix.fragments_screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;

import ua.com.jalvalix.R;
import ua.com.jalvalix.adapters.RvAdapterMenu;
import ua.com.jalvalix.helpers.VerticalSpaceItemDecoration;
import ua.com.jalvalix.objects.ObjMenuItem;
import ua.com.jalvalix.objects_live.ObjLvMenu;
import ua.com.jalvalix.vars.VarMsg;

public class FragmentMenu extends Fragment
{
    private View rootView;
    private static final String MENU_TYPE_MSG = "menu_type";

    /**
     * At most one of these flags is set by initBools; when both are false the bar menu is used.
     */
    private boolean isAllMenu = false;
    private boolean isFoodMenu = false;


    /**
     * menuType goes into the arguments so it survives fragment recreation. IS_MENU_ALL means the
     * full menu, IS_MENU_FOOD means food, and any other value gives the bar menu.
     */
    public static FragmentMenu newInstance(int menuType)
    {
        FragmentMenu fragm = new FragmentMenu();
        Bundle args = new Bundle();
        args.putInt(MENU_TYPE_MSG, menuType);
        fragm.setArguments(args);
        return fragm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        rootView = inflater.inflate(R.layout.fragment_menu, null);
        initBools();
        // Only the bar menu gets the drink background; the other two keep whatever image the
        // layout sets.
        if(!(isAllMenu || isFoodMenu))
            ((ImageView)rootView.findViewById(R.id.fmenu_iv_bg)).setImageResource(R.mipmap.bg_drink);
        initRv();
        return rootView;
    }

    private void initBools()
    {
        // getArguments() is null unless the fragment came from newInstance, so this line requires
        // that path. For example, IS_MENU_FOOD sets only isFoodMenu, and any other value leaves
        // both flags false.
        switch (getArguments().getInt(MENU_TYPE_MSG))
        {
            case VarMsg.IS_MENU_ALL:
                isAllMenu = true;
                break;
            case VarMsg.IS_MENU_FOOD:
                isFoodMenu = true;
        }
    }

    private void initRv()
    {
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.fmenu_rv_menu);
        // setHasFixedSize tells the RecyclerView that changes to its items do not change its own
        // size, so it can skip a full relayout.
        rv.setHasFixedSize(true);
        rv.addItemDecoration(new VerticalSpaceItemDecoration(2));
        rv.setAdapter(new RvAdapterMenu(getMenuData(), getContext(), getArguments().getInt(MENU_TYPE_MSG)));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private HashMap<String, HashMap<String, ObjMenuItem>> getMenuData()
    {
        // The map is chosen in order: all first, then food, else bar. Each branch builds its own
        // ObjLvMenu from the current context.
        return isAllMenu ? new ObjLvMenu(getContext()).getMapMenu() :
                isFoodMenu ? new ObjLvMenu(getContext()).getMapFood() :
                             new ObjLvMenu(getContext()).getMapBar();

    }
}
