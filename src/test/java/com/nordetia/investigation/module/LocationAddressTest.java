/*
 * Logs in, opens the ledger form from home's first menu row and checks that its address field
 * starts empty. It then plants a single address in the Geocoder held by the GaoDeMap singleton and
 * pushes a GPS fix through the shadowed LocationManager. Finally it waits until that address,
 * geocoded from the fix, appears in the form's address field.
 */
package com.nordetia.investigation.module;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.normelor.frame.tool.gaode.GaoDeMap;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.account.AccountInvestigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home starts locating; the fix, turned into an address, fills the ledger form's address field. */
@RunWith(RobolectricTestRunner.class)
public class LocationAddressTest {


    @Test
    public void fixReachesLedgerAddressField() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.tapRow(home, R.id.home_menu_rv, 0);
        Activity ledger = AppDriver.next(home);
        assertTrue(ledger instanceof AccountInvestigationActivity);
        assertEquals("", AppDriver.text(ledger, R.id.investigation_address_etv));

        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "南湖路18号");
        // Reaches the exact Geocoder instance the map singleton uses through reflection, because
        // the canned geocoding result must be set on that instance.
        Geocoder geocoder = ReflectionHelpers.getField(GaoDeMap.getInstance(), "mGeocoder");
        // Whatever coordinates are asked, the shadow now answers with this one address.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Hands the fix to the location listeners registered on the manager; the address lookup
        // and the field update follow, so the check below waits rather than reading at once.
        shadowOf(lm).simulateLocation(fix);

        AppDriver.await(() -> "南湖路18号".equals(AppDriver.text(ledger, R.id.investigation_address_etv)));
    }
}
