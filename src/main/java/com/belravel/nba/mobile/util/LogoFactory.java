/*
 * Builds team logo URLs and looks up team colors read from teams config nodes. init reads the
 * app's teams config into color maps keyed by tricode and by logo id, sets the base URL and prefix
 * that assembleUrl uses, and publishes a logo URL format for the navigation menu. init must run
 * before lookups, since the maps and URL parts are only set there. For apps covering several
 * leagues, multiLeagueInit and then one addLeague per league build a LeagueLogoConfig for each
 * league code. Each lookup then uses the maps and URL of the league returned by
 * Config.getCurrentOverrideLeague, or the default ones when that is empty, and a color getter that
 * finds nothing returns "000000" or Color.BLACK.
 */
package com.belravel.nba.mobile.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belravel.common.android.ui.menu.side.ExpandableNavigationMenu;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ResourceCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.util.config.Config;

import java.util.HashMap;
import java.util.Locale;

import nz.org.nzcricket.R;

public class LogoFactory {
    /**
     * Base URL of the default logos. init sets it from a string resource, replaces it with the
     * logo_base_url resource when that exists, and replaces it with the NBAD URL in an NBAD league
     * app.
     */
    private static String RESOURCE_URL;

    private static final String NRL_VODWAR_RESOURCE_URL = "https://logos.example/nrl/vod_";
    private static final String NRL_RESOURCE_URL = "https://logos.example/nrl/nrl_";
    private static final String NBL_RESOURCE_URL = "https://logos.example/nbl/nbl_";
    private static final String CFL_RESOURCE_URL = "https://logos.example/cfl/cfl_";
    private static final String NFL_RESOURCE_URL = "https://logos.example/nfl/nfl_";
    private static final String NBA_RESOURCE_URL = "https://logos.example/nba/nba_";
    private static final String NBAD_RESOURCE_URL = "https://logos.example/nba/nbad_";
    private static final String WNBA_RESOURCE_URL = "https://logos.example/wnba/wnba_";
    private static final String AFL_RESOURCE_URL = "https://logos.example/afl/afl_";
    private static final String RU_RESOURCE_URL = "https://logos.example/ru/";
    private static final String MLS_RESOURCE_URL = "https://logos.example/mls/mls_";
    private static final String NHL_RESOURCE_URL = "https://logos.example/nhl/nhl_";
    private static final String FILE_EXTENSION = ".png";
    /**
     * File name prefix placed between the base URL and the tricode; init sets it from a string
     * resource.
     */
    private static String FILE_PREFIX;
    /**
     * Set true by multiLeagueInit. After that, every URL and color getter except the logo id
     * presence checks routes through the league helpers, which read the current override league.
     */
    private static boolean isMultiLeague = false;
    /**
     * Maps a league code to its logo config. multiLeagueInit creates it and addLeague fills it, so
     * it stays null until multiLeagueInit runs.
     */
    private static HashMap<String, LeagueLogoConfig> leagueTeamMap;

    /**
     * Maps an upper-cased tricode to a hex color without '#', e.g. "1D428A", for the teams config
     * loaded by init.
     */
    private static HashMap<String, String> primaryColors;
    private static HashMap<String, String> secondaryColors;
    //Colors keyed by logo id rather than tricode
    private static HashMap<String, String> primaryColorsLogoId;
    /**
     * Only teams outside divisions add entries. In multi-league mode, addLeague adds the logo ids
     * of every league here as well.
     */
    private static HashMap<String, String> secondaryColorsLogoId;

    public enum BackgroundType {
        LIGHT, DARK, FLAG, WORDMARK, ALT;

        /**
         * Gives the suffix placed after the tricode in a logo file name; e.g. DARK gives "_dark",
         * so tricode lal builds lal_dark.png. A null type throws in the switch.
         */
        public static String toFileNameString(BackgroundType type) {
            switch(type) {
                case LIGHT:
                    return "_light";
                case DARK:
                    return "_dark";
                case FLAG:
                    return "_flag";
                case WORDMARK:
                    return "_word";
                case ALT:
                    return "_alt";
                default:
                    return "_light";
            }
        }
    }

    /**
     * Logo URL, file prefix and colors for one league in a multi-league app
     */
    private static class LeagueLogoConfig {
        public final String league;
        public final String configName;
        public final String resUrl;
        public final String filePrefix;
        public final HashMap<String, String> leaguePrimaryColors;
        public final HashMap<String, String> leagueSecondaryColors;

        public LeagueLogoConfig(String leagueCode, String leagueConfig, String logoUrl, String prefix) {
            league = leagueCode;
            configName = leagueConfig;
            resUrl = logoUrl;
            filePrefix = prefix;
            // Both maps start empty and are filled only by init, which addLeague calls right after
            // construction.
            leaguePrimaryColors = new HashMap<String, String>();
            leagueSecondaryColors = new HashMap<String, String>();
        }

        /**
         * Writes the tricode colors into this league's maps and the logo id colors into the static
         * maps, so LogoFactory.init must have created them before addLeague is called.
         */
        public void init() {
            // The league's teams config is fetched under the config name given to addLeague.
            Node configNode = ConfigLoader.retrieveConfig(configName);
            loadColorHashesFromNode(configNode, leaguePrimaryColors, leagueSecondaryColors,
                    LogoFactory.primaryColorsLogoId, LogoFactory.secondaryColorsLogoId);
        }
    }

    /**
     * Strips a case-sensitive three-letter NFL or NBA prefix, e.g. "NBALAL" gives "LAL". Any other
     * slug gives an empty string.
     */
    public static String getTeamTricode(String teamSlug) {
        // extract tricode from teamSlug
        if (teamSlug.startsWith("NFL") || teamSlug.startsWith("NBA")){
            return teamSlug.substring(3);
        }
        return "";
    }

    /**
     * Must run before addLeague, because it creates the map that addLeague writes to. Calling it
     * again replaces the map and drops the leagues added earlier.
     */
    public static void multiLeagueInit() {
        isMultiLeague = true;
        leagueTeamMap = new HashMap<String, LeagueLogoConfig>();

    }

    /**
     * Loads the league's colors before storing the config. A repeated league code replaces the
     * earlier config, while the logo id colors of both stay merged in the shared maps, with the
     * later league winning on equal ids.
     */
    public static void addLeague(String leagueCode, String leagueConfig, String logoUrl, String prefix) {
        LeagueLogoConfig leagueConfigItem = new LeagueLogoConfig(leagueCode, leagueConfig, logoUrl, prefix);
        leagueConfigItem.init();
        leagueTeamMap.put(leagueCode, leagueConfigItem);
    }

    //Fills the color maps from a teams config node
    private static void loadColorHashesFromNode(Node configNode, HashMap<String, String> primaryColors, HashMap<String, String> secondaryColors,
                                         HashMap<String, String> primaryColorsLogoId, HashMap<String, String> secondaryColorsLogoId) {
        //Teams may be grouped into divisions; logo id colors are only read from ungrouped teams
        if (configNode.hasChildWithName("Division")) {
            // With divisions, every Team under every Division fills the tricode maps, and a
            // repeated tricode keeps the colors of the last team read.
            Iterable<Node> divisionNodes = configNode.getChildrenWithName("Division");
            for (Node divisionNode : divisionNodes) {
                Iterable<Node> teamNodes = divisionNode.getChildrenWithName("Team");
                for (Node teamNode : teamNodes) {
                    // Keys are upper-cased with Locale.US, the same way the lookups upper-case
                    // their input, so any input case matches. The '#' is stripped, so "#FF0000" is
                    // stored as "FF0000".
                    primaryColors.put(teamNode.getAttributeWithName("TriCode").toUpperCase(Locale.US),
                            teamNode.getAttributeWithName("PrimaryColor").replaceAll("#", ""));
                    secondaryColors.put(teamNode.getAttributeWithName("TriCode").toUpperCase(Locale.US),
                            teamNode.getAttributeWithName("SecondaryColor").replaceAll("#", ""));
                }
            }
        } else {
            Iterable<Node> teamNodes = configNode.getChildrenWithName("Team");
            for (Node teamNode : teamNodes) {
                primaryColors.put(teamNode.getAttributeWithName("TriCode").toUpperCase(Locale.US),
                        teamNode.getAttributeWithName("PrimaryColor").replaceAll("#", ""));
                secondaryColors.put(teamNode.getAttributeWithName("TriCode").toUpperCase(Locale.US),
                        teamNode.getAttributeWithName("SecondaryColor").replaceAll("#", ""));

                // The same colors are stored again under the team's upper-cased LogoId, which
                // feeds the logo id lookups.
                primaryColorsLogoId.put(teamNode.getAttributeWithName("LogoId").toUpperCase(Locale.US),
                        teamNode.getAttributeWithName("PrimaryColor").replace("#", ""));
                secondaryColorsLogoId.put(teamNode.getAttributeWithName("LogoId").toUpperCase(Locale.US),
                        teamNode.getAttributeWithName("SecondaryColor").replace("#", ""));
            }
        }
    }

    /**
     * Creates all four maps anew, so colors loaded earlier, including logo id colors from
     * addLeague, are dropped. The maps must exist before loading, and the URL and prefix must be
     * set before the logoUrl call at the end.
     */
    public static void init(Context context) {

        primaryColors = new HashMap<>();
        secondaryColors = new HashMap<>();

        primaryColorsLogoId = new HashMap<>();
        secondaryColorsLogoId = new HashMap<>();

        // The config name comes from a string resource.
        Node configNode = ConfigLoader.retrieveConfig(context.getString(R.string.league_teams_config_name));
        loadColorHashesFromNode(configNode, primaryColors, secondaryColors, primaryColorsLogoId, secondaryColorsLogoId);

        DLog.v(primaryColors.keySet().toString());

        RESOURCE_URL = context.getString(R.string.league_logo_directory);
        FILE_PREFIX = context.getString(R.string.league_logo_file_prefix);

        //Override the logo base URL from app config when it is defined
        if (ResourceCache.retrieveStringResourceId(context, "logo_base_url") != 0) {
            // The override string is found by resource name; an id of 0 means no such string
            // exists, and the directory resource stays.
            RESOURCE_URL = context.getString(ResourceCache.retrieveStringResourceId(context, "logo_base_url"));
        }


        // This check runs last, so it wins over both the directory resource and logo_base_url.
        if(Config.isNBADLeagueApp()){
            RESOURCE_URL = NBAD_RESOURCE_URL;
        }
        // Passing "%s" as the tricode leaves a format string, e.g. base + prefix + "%s_dark.png",
        // which the menu can fill with a tricode. It reads RESOURCE_URL and FILE_PREFIX, so it has
        // to come after they are set. In multi-league mode it goes through the league path
        // instead.
        ExpandableNavigationMenu.teamIconUrlFormatString = logoUrl("%s", BackgroundType.DARK);
    }

    /**
     * Joins the parts with no separator and uses the tricode as passed. For example, base "B",
     * prefix "P", tricode "lal" and DARK give "BPlal_dark.png".
     */
    private static String assembleUrl(String tricode, BackgroundType type) {
        StringBuilder url = new StringBuilder(100);
        url.append(RESOURCE_URL);
        url.append(FILE_PREFIX);
        url.append(tricode);
        url.append(BackgroundType.toFileNameString(type));
        url.append(FILE_EXTENSION);
        return url.toString();
    }



    /**
     * The tricode is lower-cased for the URL. When ThumbnailCache already holds the image, the
     * listener is called straight away within this call, with the URL, the image and param.
     * Otherwise retrieval is handed to ThumbnailCache together with the handler, the listener and
     * param. A null tricode throws before either step.
     */
    public static void logoForTriCode(String tricode, BackgroundType type, Handler mUiHandler, ImageCache.ImageCacheListener listener, Object param) {

        String logoUrl;

        if (isMultiLeague) {
            logoUrl = leagueLogoUrl(tricode.toLowerCase(Locale.US), type);
        } else {

            logoUrl = assembleUrl(tricode.toLowerCase(Locale.US), type);
        }

        if (ThumbnailCache.containsImageForUrl(logoUrl)) {
            listener.onImageRetreived(logoUrl, ThumbnailCache.cachedImageForUrl(logoUrl), param);
        } else {
            ThumbnailCache.retreiveImage(mUiHandler, logoUrl, listener, param);
        }
    }

    public static String logoUrl(String tricode, BackgroundType type) {
        // An empty tricode is turned into "blank", so the URL names a blank logo such as
        // blank_dark.png. A null tricode throws here.
        if(tricode.isEmpty() || tricode.equalsIgnoreCase("")){
            tricode = "blank";
        }

        if (isMultiLeague) {
            return leagueLogoUrl(tricode.toLowerCase(Locale.US), type);
        } else {

            return TextUtils.isEmpty(tricode) ? "" : assembleUrl(tricode.toLowerCase(Locale.US), type);
        }
    }

    /**
     * The image must hold a BitmapDrawable or no drawable at all. A null drawable is skipped; any
     * other drawable type makes the cast throw ClassCastException.
     */
    public static void antiAliasLogo(ImageView image) {
        BitmapDrawable drawable = (BitmapDrawable)image.getDrawable();
        if (drawable != null) {
            drawable.setAntiAlias(true);
        }
    }

    public static boolean hasPrimaryColorForTriCode(String teamTricode) {

        // Keys are stored upper-cased, so the tricode is upper-cased the same way as in the
        // color lookups. A null tricode finds no color.
        String key = teamTricode == null ? null : teamTricode.toUpperCase(Locale.US);
        // In multi-league mode the answer comes from the current override league's map, or is
        // false when that league was never added.
        if (isMultiLeague) {
            return hasLeaguePrimaryColorForTricode(key);
        } else {
            return primaryColors.containsKey(key);
        }
    }

    /**
     * Reads the shared logo id map in both modes.
     */
    public static boolean hasPrimaryColorForLogoId(String logoId) {
        return primaryColorsLogoId.containsKey(logoId);
    }

    public static boolean hasSecondaryColorForLogoId(String logoId) {
        return secondaryColorsLogoId.containsKey(logoId);
    }

    /**
     * Returns the hex string without '#', e.g. "1D428A", or "000000" when the tricode is unknown
     * or null.
     */
    public static String primaryColorForTriCode(String teamTricode) {

        if (isMultiLeague) {
          return leaguePrimaryColorForTricode(teamTricode);
        } else {
            return colorForTriCodeInternal(teamTricode, primaryColors);
        }
    }

    /**
     * Does the same lookup as primaryColorForTriCode but parses the value into an ARGB int; the
     * result is Color.BLACK when nothing is found.
     */
    public static int primaryColorIntForTriCode(String teamTricode) {
        if (isMultiLeague) {
            return leaguePrimaryColorIntForTricode(teamTricode);
        } else {
            return colorIntForTricodeInternal(teamTricode, primaryColors);
        }
    }

    /**
     * In multi-league mode the id goes to the league tricode lookup, so it is matched against the
     * current league's tricode keys, not against the logo id map.
     */
    public static String primaryColorForLogoId(String logoId) {
        if (isMultiLeague) {
            return leaguePrimaryColorForTricode(logoId);
        } else {
            return colorForTriCodeInternal(logoId, primaryColorsLogoId);
        }
    }

    public static int primaryColorIntForLogoId(String logoId) {
        if (isMultiLeague) {
            return leaguePrimaryColorIntForTricode(logoId);
        } else {
            return colorIntForTricodeInternal(logoId, primaryColorsLogoId);
        }
    }

    /**
     * Same body as primaryColorForLogoId.
     */
    public static String primarColorForLogoId(String logoId) {
        if (isMultiLeague) {
            return leaguePrimaryColorForTricode(logoId);
        } else {
            return colorForTriCodeInternal(logoId, primaryColorsLogoId);
        }
    }

    /**
     * In single-league mode the argument is looked up in the secondary logo id map; in
     * multi-league mode it is looked up among the current league's secondary tricode colors.
     */
    public static String secondaryColorForLogoId(String teamTricode) {
        if (isMultiLeague) {
            return leagueSecondaryColorForTricode(teamTricode);
        } else {
            return colorForTriCodeInternal(teamTricode, secondaryColorsLogoId);
        }

    }

    public static String secondaryColorForTriCode(String teamTricode) {

        if (isMultiLeague) {
            return leagueSecondaryColorForTricode(teamTricode);
        } else {
            return colorForTriCodeInternal(teamTricode, secondaryColors);
        }

    }

    public static int secondaryColorIntForTriCode(String teamTricode) {
        if (isMultiLeague) {
            return leagueSecondaryColorIntForTricode(teamTricode);
        } else {
            return colorIntForTricodeInternal(teamTricode, secondaryColors);
        }
    }

    /**
     * Reads the league on every call, so changing the override league changes later URLs without
     * reloading. For example, a league added with URL U and prefix P, tricode "bri" and LIGHT give
     * "UPbri_light.png"; a league code never added gives "".
     */
    private static String leagueLogoUrl(String tricode, BackgroundType type) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No tricode, no logo
        if (TextUtils.isEmpty(tricode)) {
            return "";
        }

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            // An empty override league falls back to the default base URL and prefix.
            return assembleUrl(tricode, type);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            LeagueLogoConfig leagueConfig = leagueTeamMap.get(targetLeague);
            StringBuilder url = new StringBuilder(100);
            url.append(leagueConfig.resUrl);
            url.append(leagueConfig.filePrefix);
            url.append(tricode);
            url.append(BackgroundType.toFileNameString(type));
            url.append(FILE_EXTENSION);
            return url.toString();
        }

        //Couldn't find league
        return "";
    }

    private static boolean hasLeaguePrimaryColorForTricode(String tricode) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            return primaryColors.containsKey(tricode);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            return leagueTeamMap.get(targetLeague).leaguePrimaryColors.containsKey(tricode);
        }

        return false;
    }

    private static String leaguePrimaryColorForTricode(String tricode) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            return colorForTriCodeInternal(tricode, primaryColors);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            return colorForTriCodeInternal(tricode, leagueTeamMap.get(targetLeague).leaguePrimaryColors);
        }

        // A league that was never added gets black as "000000", the same value that
        // colorForTriCodeInternal gives for an unknown tricode.
        return "000000";
    }

    private static int leaguePrimaryColorIntForTricode(String tricode) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            return colorIntForTricodeInternal(tricode, primaryColors);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            return colorIntForTricodeInternal(tricode, leagueTeamMap.get(targetLeague).leaguePrimaryColors);
        }

        // A league that was never added gets Color.BLACK, the same value that
        // colorIntForTricodeInternal gives for an unknown tricode.
        return Color.BLACK;

    }

    private static String leagueSecondaryColorForTricode(String tricode) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            return colorForTriCodeInternal(tricode, secondaryColors);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            return colorForTriCodeInternal(tricode, leagueTeamMap.get(targetLeague).leagueSecondaryColors);
        }

        return "000000";
    }

    private static int leagueSecondaryColorIntForTricode(String tricode) {
        String targetLeague = Config.getCurrentOverrideLeague();

        //No league specified, use default behavior of system
        if (TextUtils.isEmpty(targetLeague)) {
            return colorIntForTricodeInternal(tricode, secondaryColors);
        }

        if (leagueTeamMap.containsKey(targetLeague)) {
            return colorIntForTricodeInternal(tricode, leagueTeamMap.get(targetLeague).leagueSecondaryColors);
        }

        return Color.BLACK;
    }

    /**
     * Upper-cases the tricode so that any case matches the stored keys, and returns the stored hex
     * without '#', or "000000" when the key is absent. A null tricode or null map throws inside
     * the try; the error is logged and the result is also "000000".
     */
    private static String colorForTriCodeInternal(String tricode, HashMap<String, String> colorMap) {
        try {
            if (colorMap.containsKey(tricode.toUpperCase(Locale.US))) {
                return colorMap.get(tricode.toUpperCase(Locale.US));
            } else {
                return "000000";
            }
        } catch (Exception e) {
            DLog.e("Error looking up primary color for tri: " + tricode, e);
            return "000000";
        }

    }

    /**
     * Adds '#' when missing and parses the value; e.g. a stored "1d428a" becomes "#1D428A" and
     * parses to 0xFF1D428A. A value that Color.parseColor rejects ends in the catch and gives
     * Color.BLACK, as do a missing key and a null tricode.
     */
    private static int colorIntForTricodeInternal(String tricode, HashMap<String, String> colorMap) {
        try {
            if (colorMap.containsKey(tricode.toUpperCase(Locale.US))) {
                String primaryColor = colorMap.get(tricode.toUpperCase(Locale.US)).toUpperCase(Locale.US);
                if(!primaryColor.startsWith("#")) {
                    primaryColor = "#" + primaryColor;
                }
                return Color.parseColor(primaryColor);
            } else {
                return Color.BLACK;
            }
        } catch (Exception e) {
            DLog.e("Error looking up primary color for tri: " + tricode, e);
            return Color.BLACK;
        }

    }



    /**
     * Computes perceived brightness with weights 0.299, 0.587 and 0.114, which sum to 1, so the
     * value ranges from 0 to 255 and alpha is ignored. Above 186 the DARK logo is chosen: white
     * gives 255, so DARK; pure red gives about 76.2, so LIGHT.
     */
    public static BackgroundType backgroundTypeForColor(int backgroundColor) {

        double brightness = (Color.red(backgroundColor) * .299) + (Color.green(backgroundColor) * .587) + (Color.blue(backgroundColor) * .114);
        if (brightness > 186) {
            return BackgroundType.DARK;
        } else {
            return BackgroundType.LIGHT;
        }
    }

}
