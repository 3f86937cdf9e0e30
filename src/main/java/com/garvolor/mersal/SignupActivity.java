/*
 * Shows an onboarding pager with four dot indicators. onCreate binds the views, takes the session
 * from ApiProvider and starts SignupLoadTask. It then attaches listeners to whichever popup
 * buttons exist, to the pager and to each dot. Any result delivered to onActivityResult is passed
 * back to this activity's caller before it finishes.
 */
package com.garvolor.mersal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.a.ag;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.garvolor.mersal.util.ApiProvider;
import com.garvolor.mersal.data.SignupSlide;

import java.util.ArrayList;

public class SignupActivity extends ag {

    ArrayList<SignupSlide> slides = new ArrayList<SignupSlide>();
    ImageView dot1,dot2,dot3,dot4;
    ViewPager viewPager;
    LinearLayout footerLayout,loadingPanel;

    com.c.a.a.a.a_2 session;



    /**
     * Maps page index 0 to 3 onto dot1 to dot4; for example, 2 fills dot3, and any other index
     * changes nothing. It only fills one dot and never clears the others.
     */
    final void highlightDot(int id) {

        switch(id) {
        case 0: {
         dot1.setImageResource(R.drawable.fill_circle);
            break;
        }
        case 1: {

           dot2.setImageResource(R.drawable.fill_circle);
            break;
        }
        case 2: {

           dot3.setImageResource(R.drawable.fill_circle);
            break;
        }
        case 3: {

          dot4.setImageResource(R.drawable.fill_circle);
            break;
        }

        }


    }

    private void setDotListeners() {
        dot1.setOnClickListener(new FirstDotClickListener(this));

        dot2.setOnClickListener(new SecondDotClickListener(this));

        dot3.setOnClickListener(new ThirdDotClickListener(this));

        dot4.setOnClickListener(new FourthDotClickListener(this));


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result code whatever the request code, with an empty Intent in place of the
        // incoming data.
        this.setResult(resultCode, new Intent());
        finish();
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
        dot1 = (ImageView) findViewById(R.id.btn1);
        dot2 = (ImageView) findViewById(R.id.btn2);
        dot3 = (ImageView) findViewById(R.id.btn3);
        dot4 = (ImageView) findViewById(R.id.btn4);
        viewPager = (ViewPager)findViewById(R.id.imageviewPager);
        footerLayout = (LinearLayout)findViewById(R.id.footer_signup);
        loadingPanel = (LinearLayout)findViewById(R.id.loading_panel);
        session = ApiProvider.getSession();

        new SignupLoadTask(this).execute();


        Button button = (Button) findViewById(R.id.btnNewUserPopup);
        Button button2 = (Button) findViewById(R.id.btnSignInPopup);

        // findViewById returns null when the id is absent from the layout, so each listener is
        // attached only after a null check.
        if (button != null) {
            button.setOnClickListener(new NewUserClickListener(this));
        }

        if (button2 != null) {
            button2.setOnClickListener(new SignInPopupClickListener(this));
        }



        viewPager.a(new SignupPageChangeListener(this));

        setDotListeners();



	}




}
