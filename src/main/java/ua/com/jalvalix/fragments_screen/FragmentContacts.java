/*
 * Builds the contacts screen: six image buttons that open external pages, a website, the dialer
 * and a mail chooser through implicit intents, plus a logo and a map frame sized to a 16:9 height,
 * and an embedded map with a marker. onCreateView wires the buttons and sizes the views in
 * initViews, then initMapNew asks the child map fragment for its map asynchronously. Link targets,
 * the phone number and the mail address come from string resources.
 */
package ua.com.jalvalix.fragments_screen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ua.com.jalvalix.R;
import ua.com.jalvalix.helpers.DisplayDims;

public class FragmentContacts extends Fragment
{

    public static FragmentContacts newInstance()
    {
        return new FragmentContacts();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstance)
    {
        View rootView = inflater.inflate(R.layout.fragment_contacts, null);
        initViews(rootView);
        initMapNew();
        return rootView;
    }

    private void initViews(View rootView)
    {
        ImageButton ibVk = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_vk);
        ImageButton ibFb = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_fb);
        ImageButton ibIg = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_ig);
        ImageButton ibWww = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_www);
        ImageButton ibSendMail = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_sendmail);
        ImageButton ibPhone = (ImageButton) rootView.findViewById(R.id.fr_cntct_ib_phone);

        // Read once while the view is built and captured by every listener below; the phone and
        // mail handlers start their activities through it, while the other buttons use the
        // fragment's startActivity.
        final Context context = getContext();
        ibVk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_vk))));
            }
        });
        ibFb.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tries the app link first; if no activity can take that URI, control falls back
                // to the browser link from resources.
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_fb_app))));
                }catch (ActivityNotFoundException anf)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_fb_browse))));
                }
            }
        });
        ibIg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent instaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_insta_app)));
                    // Pinning the package makes resolution fail with ActivityNotFoundException
                    // when that app is not installed, which sends control to the browser fallback
                    // below.
                    instaIntent.setPackage("com.instagram.android");
                    startActivity(instaIntent);
                }catch (ActivityNotFoundException anf)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_insta_browse))));
                }
            }
        });
        ibWww.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.link_www))));
            }
        });
        ibPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                final Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Builds a tel: URI from the resource number; for example a resource value of
                // 0441234567 gives tel:0441234567.
                callIntent.setData(Uri.parse("tel:" + context.getResources().getString(R.string.cntct_phone_num)));
                try
                {
                    context.startActivity(callIntent);
                } catch (ActivityNotFoundException anf)
                {
                    // When no app handles the dial intent, a short toast with the error text from
                    // resources is shown instead.
                    Toast.makeText(context, context.getResources().getString(R.string.err_sndmsg_cantfind_phoneclient), Toast.LENGTH_SHORT).show();
                }
            }
        });

        ibSendMail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final Intent sendMsg = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type narrows the chooser to apps that handle mail. The
                // address goes in EXTRA_EMAIL as a one-element array because that extra takes a
                // String array.
                sendMsg.setType("message/rfc822");
                sendMsg.putExtra(Intent.EXTRA_EMAIL, new String[] { context.getResources().getString(R.string.cntct_email) });
                try{
                    // The chooser title is a literal, not a resource. If the chooser cannot start,
                    // the mail-client error toast is shown.
                    context.startActivity(Intent.createChooser(sendMsg, "Send mail..."));
                } catch (ActivityNotFoundException anf)
                {
                    Toast.makeText(context, context.getResources().getString(R.string.err_sndmsg_cantfind_mailclient), Toast.LENGTH_SHORT).show();
                }
            }
        });

        ImageView ivLogo = (ImageView) rootView.findViewById(R.id.fr_cntct_iv_logo);
        // The logo and the map frame both get full width and the same height from DisplayDims, so
        // the two match on any screen.
        ivLogo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, new DisplayDims(getContext()).getHeight16x9ofScreen()));
        FrameLayout flMap = (FrameLayout) rootView.findViewById(R.id.fr_cntct_fl_map);
        flMap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, new DisplayDims(getContext()).getHeight16x9ofScreen()));

    }

    private void initMapNew()
    {
        // The map is found through the child fragment manager, so it must be a child of this
        // fragment; if nothing has this id the lookup returns null and the next call throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fr_cntct_map);
        // getMapAsync returns at once, and all map setup waits for onMapReady.
        mapFragment.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap googleMap)
            {
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                // The marker and the camera target use the same fixed coordinates, so moving the
                // point means changing both.
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(50.485964, 30.518713))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker))
                        .title("Game Buster"));

                // The camera centres on the marker at a fixed zoom of 14, and animateCamera moves
                // there smoothly instead of jumping.
                CameraPosition cam = new CameraPosition.Builder()
                        .target(new LatLng(50.485964, 30.518713))
                        .zoom(14)
                        .build();
                CameraUpdate camUpd = CameraUpdateFactory.newCameraPosition(cam);
                googleMap.animateCamera(camUpd);
            }
        });
    }
}
