/*
 * Hosts two tab fragments, each created once with the activity, and swaps the tapped one into
 * main_content while marking only its button as selected. The home tab is shown on start.
 */
package net.taldano.maprulerpro;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    /**
     * Package-private so tests can reach each tab directly; the same two instances are put back in
     * on every switch.
     */
    HomeFragment homeFragment = new HomeFragment();
    SendFragment sendFragment = new SendFragment();

    View navigationHome;
    View navigationSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigationHome = findViewById(R.id.navigation_home);
        navigationSend = findViewById(R.id.navigation_send);
        navigationHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTab(homeFragment, v);
            }
        });
        navigationSend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTab(sendFragment, v);
            }
        });
        showTab(homeFragment, navigationHome);
    }

    /**
     * Selection compares the tapped view by identity, so exactly one button ends up selected. The
     * commit is asynchronous and takes effect when the main looper runs.
     */
    private void showTab(Fragment fragment, View tab) {
        navigationHome.setSelected(tab == navigationHome);
        navigationSend.setSelected(tab == navigationSend);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
