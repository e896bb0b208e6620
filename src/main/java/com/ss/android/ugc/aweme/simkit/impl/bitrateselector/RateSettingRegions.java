/*
 * Picks the bundled rate settings asset for the device from the system locale's country code.
 * Three static sets, filled once at class load, map a country to a file under
 * "simkit_rate_settings/". The large group shares ng.json and the small group shares pe.json. Each
 * code in buildinRegions has its own file named by the lowercased code, and every other country
 * uses other.json.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import android.content.res.Resources;

import java.util.HashSet;

public class RateSettingRegions {

    private static HashSet<String> buildinRegions = new HashSet<>();
    private static HashSet<String> ngRegions = new HashSet<>();
    private static HashSet<String> peRegions = new HashSet<>();

    //内置ratesetting的地区
    static {
        ngRegions.add("NG");
        ngRegions.add("SN");
        ngRegions.add("MA");
        ngRegions.add("ML");
        ngRegions.add("CD");
        ngRegions.add("LS");
        ngRegions.add("PS");
        ngRegions.add("LR");
        ngRegions.add("SC");
        ngRegions.add("MZ");
        ngRegions.add("CM");
        ngRegions.add("LB");
        ngRegions.add("MW");
        ngRegions.add("ZW");
        ngRegions.add("SO");
        ngRegions.add("RW");
        ngRegions.add("GH");
        ngRegions.add("SZ");
        ngRegions.add("BF");
        ngRegions.add("TZ");
        ngRegions.add("KM");
        ngRegions.add("LY");
        ngRegions.add("CG");
        ngRegions.add("AO");
        ngRegions.add("BW");
        ngRegions.add("ZM");
        ngRegions.add("UG");
        ngRegions.add("SS");
        ngRegions.add("NA");
        ngRegions.add("GN");
        ngRegions.add("DZ");
        ngRegions.add("MR");
        ngRegions.add("BI");
        ngRegions.add("TD");
        ngRegions.add("CF");
        ngRegions.add("SL");
        ngRegions.add("NE");
        ngRegions.add("GM");
        ngRegions.add("BJ");
        ngRegions.add("ER");
        ngRegions.add("GQ");
        ngRegions.add("DJ");
        ngRegions.add("ET");
        ngRegions.add("YE");

        peRegions.add("PE");
        peRegions.add("CO");
        peRegions.add("AR");

        buildinRegions.add("IQ");
        buildinRegions.add("ID");

    }

    public static String chooseRateSettingAsset() {
        String assetPath = "simkit_rate_settings/";
        // Uses the system resources' configuration rather than the app context's; a locale without
        // a country gives an empty string and so other.json.
        String country = Resources.getSystem().getConfiguration().locale.getCountry();
        if (ngRegions.contains(country)) {
            assetPath += "ng";
        } else if (buildinRegions.contains(country)) {
            // For example, "ID" yields "simkit_rate_settings/id.json"; the sets share no codes, so
            // the order of these checks does not change the result.
            assetPath += country.toLowerCase();
        } else if (peRegions.contains(country)) {
            assetPath += "pe";
        } else {
            assetPath += "other";
        }
        assetPath += ".json";
        return assetPath;
    }
}
