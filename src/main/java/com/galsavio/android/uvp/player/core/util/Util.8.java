package com.galsavio.android.uvp.player.core.util;
import android.net.Uri;
import android.os.Looper;
import com.galsavio.android.uvp.player.core.PlayListManager;
import com.galsavio.android.uvp.player.core.VideoPlayer;
import com.galsavio.android.uvp.player.dao.ResourceConfiguration;
import com.galsavio.android.uvp.player.dao.StatisticData;
import com.galsavio.android.uvp.player.dao.TrackFormat;
import com.galsavio.android.uvp.player.exception.PlaybackAssetAccessException;
import com.galsavio.android.uvp.player.exception.PlaybackDRMException;
import com.galsavio.android.uvp.player.exception.PlaybackDecoderException;
import com.galsavio.android.uvp.player.exception.PlaybackException;
import com.galsavio.android.uvp.player.exception.PlaybackManifestException;
import com.galsavio.android.uvp.player.exception.PlaybackTimeoutException;
import com.galsavio.android.uvp.player.exception.RenditionsUnavailableException;
import com.galsavio.android.uvp.player.exception.ResourceProviderException;
import com.galsavio.android.uvp.player.extensions.dao.ResponseCacheElement;
import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.resource_provider.dao.ResourceProviderInterface;
import com.galsavio.android.uvp.player.ui.UIConfig;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.galsavio.android.uvp.player.uvp_api.UVPAPIException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Util {
    public static final String TAG = Util.class.getName();

    /**
     * When no flag is stored for the player, it counts as at the live edge.
     */
    public static boolean isAtLiveEdge(String playerId){
        Object o=ObjectStore.getInstance().get(Util.concatenate("UVP.liveEdgeSeek_",playerId));
        if(o==null)
            return true;
        else
            return (boolean) o;
    }

    /**
     * Muting sets every player to 0. Otherwise each player's stored "UVP.volumeLevel_" value caps
     * the requested level: requested 80 with 50 stored gives 50. A failure on one player is caught
     * so the rest still get updated.
     */
    public static void setVolumeLevel(int volumeLevel,boolean muteFlag){

        List<VideoPlayer> playerList= PlayListManager.getInstance().getPlayerList();
        if (playerList != null) {
            for (VideoPlayer player : playerList) {
                try {
                    if(muteFlag)
                        player.setVolume(0.0F,0.0F);
                    else {
                        Object registeredVolume = ObjectStore.getInstance().get(Util.concatenate("UVP.volumeLevel_", player.getPlayerId()));
                        float vLevel=volumeLevel;
                        if (registeredVolume != null && (int)registeredVolume < volumeLevel) {
                            vLevel = (int)registeredVolume;
                        }
                        player.setVolume(vLevel,vLevel);
                    }
                } catch (Exception e) {
                    if (UVPAPI.getInstance().isDebugMode())
                        LogManager.getInstance().error(TAG, Util.concatenate("Exception (135): ", e.getMessage()));
                }
            }
        }
    }

    /**
     * Reload applies only when the player's "UVP.autoReload_" flag is true. Codes in
     * NO_RELOAD_RESPONSE_CODES never reload. For non-live video, CONTINUE_PLAYBACK codes don't
     * reload either. Live streams with those codes still return true.
     */
    public static boolean isReloadResponse(String playerId,int responseCode){
        Object autoReloadFlag=ObjectStore.getInstance().get(Util.concatenate("UVP.autoReload_",playerId));
        if(autoReloadFlag!=null&&(boolean)autoReloadFlag){
            if(Constants.NO_RELOAD_RESPONSE_CODES!=null&& Constants.NO_RELOAD_RESPONSE_CODES.length>0){
                for(int relCode:Constants.NO_RELOAD_RESPONSE_CODES){
                    if(relCode==responseCode){
                        return false;
                    }
                }
            }
            VideoPlayer.VideoData videoData=Util.getVideoData(playerId);
            if(videoData!=null&&!videoData.getLiveFlag()&&Constants.CONTINUE_PLAYBACK_RESPONSE_CODES!=null&& Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length>0){
                for(int relCode:Constants.CONTINUE_PLAYBACK_RESPONSE_CODES){
                    if(relCode==responseCode){
                        return false;
                    }
                }
            }
            return true;
        }else{
            return false;
        }
    }

    /**
     * True only for a live video whose response code is in CONTINUE_PLAYBACK_RESPONSE_CODES.
     */
    public static boolean continuePlaybackResponse(String playerId,int responseCode){
        if(Constants.CONTINUE_PLAYBACK_RESPONSE_CODES!=null&& Constants.CONTINUE_PLAYBACK_RESPONSE_CODES.length>0){
            for(int relCode:Constants.CONTINUE_PLAYBACK_RESPONSE_CODES){
                if(relCode==responseCode){
                    VideoPlayer.VideoData videoData=getVideoData(playerId);
                    if(videoData!=null&&videoData.getLiveFlag()){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Needs an exact class match, so a subclass of a listed exception does not count.
     */
    public static boolean isUVPException(Exception error){
        if(error==null)
            return false;
        boolean uvpEx=false;
        for(Class cLass:Constants.UVP_EXCEPTIONS){
            if(cLass==error.getClass()){
                uvpEx=true;
                break;
            }
        }
        return uvpEx;
    }

    /**
     * A "*" entry matches any value. Otherwise a value matches when it contains any entry as a
     * substring. A non-List checkList gives false. strValue must be non-null once the list has
     * entries.
     */
    public static boolean containsPartial(Object checkList,String strValue){
        if(checkList==null){
            return false;
        }
        if(checkList instanceof List<?>){
            if(((List<String>) checkList).contains("*")){
                return true;
            }
            for(String checkStr:(List<String>)checkList){
                if(strValue.contains(checkStr)){
                    return true;
                }
            }
        }
        return false;
    }

    public static int getEventDoneSubType(String playerId){

        // Order sets priority: a critical error gives 9, ahead of the live and near-end results.
        Object hasCriticalError=ObjectStore.getInstance().get(concatenate("UVP.hadCriticalError_",playerId));
        if(hasCriticalError!=null&&(boolean)hasCriticalError){
            return 9;
        }

        VideoPlayer.VideoData videoData=getVideoData(playerId);
        if(videoData!=null){
            if(videoData.getLiveFlag()){
                return 2;
            }else{
                try{
                    long duration= UVPAPI.getInstance().getDuration(playerId);
                    if(duration<=0){
                        return 11;
                    }else{
                        // Counts as done when the position is within 120000 of the duration, in
                        // the units getDuration and getPlayerPosition use. Duration 600000 at
                        // position 480000 gives 600000 <= 600000, so 2.
                        if(duration<= UVPAPI.getInstance().getPlayerPosition(playerId)+ 120000L){
                            return 2;
                        }
                    }
                }catch (UVPAPIException error){
                }

            }
        }

        // When metadata key 613 is true, the same near-end test runs again even if the first test
        // did not return. Any UVPAPIException leaves the result at 11.
        ResourceConfiguration resourceConfiguration= PlayListManager.getInstance().getPlayListResource(playerId);
        if(resourceConfiguration!=null&&resourceConfiguration.getMetadata(613)!=null && (boolean)resourceConfiguration.getMetadata(613)){
            try{
                long duration= UVPAPI.getInstance().getDuration(playerId);
                if(duration<=0){
                    return 11;
                }else{
                    if(duration<= UVPAPI.getInstance().getPlayerPosition(playerId)+ 120000L){
                        return 2;
                    }
                }

            }catch (UVPAPIException error){
            }
        }

        return 11;
    }

    /**
     * The sign is dropped, then the number is cut or left-padded with zeros to exactly `digits`
     * characters. -123456 with 8 digits gives "00123456".
     */
    public static String getRandomNumber(int digits){
        Random rand = new Random();
        String strNum=String.valueOf(rand.nextLong());
        if(strNum.startsWith("-")){
            strNum=strNum.substring(1);
        }
        if(strNum.length()>digits){
            strNum=strNum.substring(0,digits);
        }
        else if(strNum.length()<digits){
            int length=digits-strNum.length();
            StringBuilder sb=new StringBuilder();
            while (sb.length()<length){
                sb.append("0");
            }
            sb.append(strNum);
            strNum=sb.toString();
        }
        return strNum;
    }

    /**
     * False unless "UVP.cacheManifests_" is true for this player. Live video matches
     * CACHEABLE_REQUEST_TOKENS; other video matches only .m3u8 and .mpd. Matching is by substring.
     * Without VideoData the token list is empty, so the result is false.
     */
    public static boolean isCacheableRequest(String playerId,String origUrl){
        Object cacheManifestsFlag=ObjectStore.getInstance().get(concatenate("UVP.cacheManifests_",playerId));
        if(cacheManifestsFlag==null) return false;
        if((boolean)cacheManifestsFlag){
            List<String> tokenList=new ArrayList<>();
            VideoPlayer.VideoData videoData=getVideoData(playerId);
            if(videoData!=null){
                if(videoData.getLiveFlag()){
                    Collections.addAll(tokenList, Constants.CACHEABLE_REQUEST_TOKENS);
                }else{
                    Collections.addAll(tokenList, new String[]{".m3u8", ".mpd"});
                }
                // The master manifest tokens come from a global key, not a per-player one.
                Object masterManifestToken=ObjectStore.getInstance().get("UVP.masterManifestToken");
                if(masterManifestToken!=null){
                    tokenList.addAll((List<String>)masterManifestToken);
                }
            }
            for(String token:tokenList){
                if(origUrl.contains(token)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds up response body byte lengths only. Entries with a null body count as 0.
     */
    public static long getRequestCacheSize(String playerID){
        long size=0;
        Object response=ObjectStore.getInstance().get(concatenate("UVP.requestCache_",playerID));
        if(response!=null){
            Map<String,ResponseCacheElement> requestCache=(Map<String,ResponseCacheElement>)response;
            for(String key:requestCache.keySet()){
                ResponseCacheElement cacheElement=requestCache.get(key);
                if(cacheElement.getResponseBody()!=null){
                    size=size+cacheElement.getResponseBody().length;
                }
            }
        }
        return size;
    }

    public static void setMaximumResolution(String playerId,long maxResolution)throws UVPAPIException{
        int trackCount=UVPAPI.getInstance().getVideoTrackCount(playerId);
        if(trackCount>0){
            long maxBitrate=-1;
            // Picks the highest bitrate among tracks no taller than maxResolution. Heights
            // 360/720/1080 at 800000/2500000/5000000 with a limit of 720 give 2500000. Tracks with
            // unknown height (<= 0) are skipped.
            if(maxResolution>0){
                for(int i=0;i<trackCount;i++){
                    TrackFormat trackFormat= UVPAPI.getInstance().getVideoTrackFormat(playerId,i);
                    if(trackFormat!=null&&trackFormat.getHeight()>0){
                        if(trackFormat.getHeight()<=maxResolution&&trackFormat.getBitrate()>maxBitrate){
                            maxBitrate= trackFormat.getBitrate();
                        }
                    }
                }
            }
            // Compares the stored bitrate with 100/77 of the new choice. On a match this returns
            // early, so "UVP.maxResolution_" is not updated on that path.
            Object currMaxBitrateObj=ObjectStore.getInstance().get(concatenate("UVP.maxBitrate_",playerId));
            if(currMaxBitrateObj!=null){
                long bandwidthFactor=getBandwidthFactor(maxBitrate);
                if((long)currMaxBitrateObj==bandwidthFactor){
                    return; //No Change in Maximum Bitrate
                }
            }
            if(UVPAPI.getInstance().isDebugMode()){
                LogManager.getInstance().debug(TAG, concatenate("Setting Selected Bitrate: ", maxBitrate));
            }
            if(maxResolution>0&&maxBitrate>0){
                UVPAPI.getInstance().setMaximumBitrate(playerId, maxBitrate);
            }
            else if(maxResolution<0){
                UVPAPI.getInstance().setMaximumBitrate(playerId, -1L);
            }else{
                if(UVPAPI.getInstance().isDebugMode()){
                    LogManager.getInstance().debug(TAG, "No Resolutions specified in Tracks");
                }
            }
        }
        ObjectStore.getInstance().put(concatenate("UVP.maxResolution_",playerId),maxResolution);//Store for Later
    }

    /**
     * Integer arithmetic that truncates. 770000 gives 1000000, and 1000 gives 1298.
     */
    public static long getBandwidthFactor(long maxBitrate){
        // scales the bitrate by 100/77
        return maxBitrate*100/77;
    }

    /**
     * Runs at most once per "UVP.bitrateAdjusted_" marker. The marker is removed only after the
     * provider's adjustBitrate call, so it stays set if there is no provider.
     */
    public static boolean adjustBitrate(String playerId){
        if(ObjectStore.getInstance().get(concatenate("UVP.bitrateAdjusted_",playerId))!=null){
            ResourceProviderInterface rsProvider= PlayListManager.getInstance().getCurrentResourceProvider(playerId);
            if(rsProvider!=null){
                rsProvider.adjustBitrate();
                ObjectStore.getInstance().remove(concatenate("UVP.bitrateAdjusted_",playerId));
                return true;
            }
        }
        return false;
    }

    private static void allocatorReset(final String playerId,final DefaultAllocator defaultAllocator){
        if(defaultAllocator!=null){
            defaultAllocator.reset();
            gc(playerId);
        }
    }

    /**
     * Case-insensitive. Any unrecognised word returns false, the same as an explicit "false". A
     * null argument throws NullPointerException.
     */
    public static boolean getBoolean(String boolVal){
        if(boolVal.toLowerCase().equals("true")||boolVal.toLowerCase().equals("yes")||boolVal.toLowerCase().equals("t")
                ||boolVal.toLowerCase().equals("y")){
            return true;
        }
        else if(boolVal.toLowerCase().equals("false")||boolVal.toLowerCase().equals("no")||boolVal.toLowerCase().equals("f")
                ||boolVal.toLowerCase().equals("n")){
            return false;
        }
        return false;
    }

    /**
     * An empty component set allows every event type. collapseStatus true checks
     * maximizedComponents; false checks minimizedComponents.
     */
    public static boolean isValid(UIConfig config,boolean collapseStatus,int eventType){
        if(config==null){
            return false;
        }
        if(collapseStatus){
            if(config.maximizedComponents.size()==0){
                return true;
            }
            return config.maximizedComponents.contains(eventType);
        }else{
            if(config.minimizedComponents.size()==0){
                return true;
            }
            return config.minimizedComponents.contains(eventType);
        }
    }

    public static boolean isAvailable(final String playerId,final String fileUrl){
        final Map<String,Object> result=new HashMap<>();
        // The probe runs through PlayListManager's custom thread. The finally block deregisters
        // that thread whichever way run() exits.
        PlayListManager.getInstance().newCustomThread(playerId, new Runnable() {
            @Override
            public void run() {
                try {
                    result.put("RESULT",false);
                    VideoPlayer.VideoData videoData = getVideoData(playerId);
                    if (videoData != null ) {
                        if (!videoData.isLocalAssetFlag()) {
                            try {
                                OkHttpClient httpClient = getHttpClient(playerId, false);
                                Request.Builder builder = new Request.Builder()
                                        .url(fileUrl == null ? videoData.getContentUri() : fileUrl).head();
                                Request request = null;
                                // Both instanceof tests are always true for these types, so the
                                // New Relic instrumented build and newCall are what run.
                                if (!(builder instanceof Request.Builder)) {
                                    request = builder.build();
                                } else {
                                    request = OkHttp3Instrumentation.build((Request.Builder) builder);
                                }
                                Response response = (!(httpClient instanceof OkHttpClient) ? httpClient.newCall(request) : OkHttp3Instrumentation.newCall((OkHttpClient) httpClient, request)).execute();

                                // RESULT is set to false before the request, so any non-success
                                // code, not only 405, ends as false.
                                if (!response.isSuccessful() && response.code() == 405) {
                                    result.put("RESULT", false);
                                } else  if(response.isSuccessful()) {
                                    result.put("RESULT", true);
                                }
                            }catch (Exception error){
                                result.put("RESULT", false);
                            }
                        } else {
                            try{
                                DataSpec dataSpec = new DataSpec(Uri.parse(videoData.getContentUri()));
                                FileDataSource fileDataSource = new FileDataSource();
                                try {
                                    fileDataSource.open(dataSpec);
                                }catch (Exception error){
                                    result.put("RESULT", false);
                                }
                            }catch (Exception error){
                                result.put("RESULT",false);
                            }
                        }
                    }else{
                        result.put("RESULT",false);
                    }
                }finally {
                    PlayListManager.getInstance().removeCustomThread(playerId,this);
                }
            }
        },10,true,concatenate("UVP.","isAvailable"));
        // If no RESULT is stored by the time newCustomThread returns, the asset is treated as
        // available.
        if(result.get("RESULT")!=null)
            return (boolean)result.get("RESULT");
        return true;
    }

    public static String getFullUrl(String origUrl,String offlineUrl){
        boolean isRelativeUrl=true;
        if(!offlineUrl.startsWith("file://")){
            for(String prefix:Constants.URL_PREFIX){
                if(offlineUrl.startsWith(prefix)){
                    isRelativeUrl=false;
                    break;
                }
            }
        }else{
            isRelativeUrl=false;
        }
        if (isRelativeUrl) {
            int lastSlashOccu = origUrl.lastIndexOf("/");
            String base = null;
            if (lastSlashOccu > -1 && lastSlashOccu + 1 < origUrl.length()) {
                base = origUrl.substring(0, lastSlashOccu);
            }else{
                base=origUrl;
            }
            String concreteUrl = concatenate(base, "/", offlineUrl);
            return concreteUrl;
        }else{
            return offlineUrl;
        }
    }


    /**
     * Only event source 100 maps to a code; everything else gives -1. Branches run top to bottom
     * and the first match wins. The "Not Supported" check for events 25/26 comes before any
     * exception-type test.
     */
    public static int getErrorCode(int eventSource, String errorKey, String errorMessage, Exception error, int eventType) {
        if( eventSource==100){
            if(errorKey!=null&&errorKey.equals("Not Supported")
                    &&containsInList(eventType,25,26)){
                    return 6260;
            }else if(error instanceof PlaybackAssetAccessException){
                if(errorKey!=null&&errorKey.equals("Ad Error")
                        &&containsInList(eventType,37)){
                    return 6320;
                }else if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,15,27,28,30,37,45,50,52)){
                    return 6220;
                }else if(errorKey!=null&&errorKey.equals("Content Unavailable Error")
                        &&containsInList(eventType,22,26,34)){
                    return 6080;
                }else if(errorKey!=null&&errorKey.equals("Platform Response Error")
                        &&containsInList(eventType,33)){
                    return 6070;
                }else if(errorKey!=null&&errorKey.equals("Not Supported")
                        &&containsInList(eventType,25,26,52)){
                    return 6050;
                }else if(errorKey!=null&&errorKey.equals("Resource Provider Load Error")
                        &&containsInList(eventType,22,37,40)){
                    return 6010;
                }else if(errorKey!=null&&errorKey.equals("Resource Provider Load Error")
                        &&containsInList(eventType,9)){
                    return 6000;
                }else if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,27,28,30)){
                    return 6020;
                }
            }else if(error instanceof PlaybackDecoderException){
                if(errorKey!=null&&errorKey.equals("Decoder Error")&&containsInList(eventType,53)){
                    return 6280;
                }
            }else if(error instanceof PlaybackDRMException){
                if(errorKey!=null&&errorKey.equals("DRM Session Manager Error")&&containsInList(eventType,62)){
                    return 6300;
                }
            }else if(error instanceof PlaybackTimeoutException){
                if(errorKey!=null&&errorKey.equals("Event Handler Error")
                        &&containsInList(eventType,53,55)){
                    return 6100;
                }
            }else if(error instanceof ResourceProviderException){
                if(errorKey!=null&&(errorKey.equals("Resource Provider Load Error"))
                        &&containsInList(eventType,10)){
                    return 6000;
                }else if(errorKey!=null&&(errorKey.equals("Playback Error"))
                        &&containsInList(eventType,10,22,37,38)){
                    return 6200;
                }else if(errorKey!=null&&(errorKey.equals("Playback Error"))
                        &&containsInList(eventType,10,38)){
                    return 6030;
                }
                // A ResourceProviderException always resolves here, falling back to 6000, and
                // never reaches the generic 6040.
                return 6000;
            }else if(error instanceof PlaybackManifestException){
                if(errorKey!=null&&errorKey.equals("Manifest Error")&&containsInList(eventType,48)){
                    return 6310;
                }
            }else if(error instanceof PlaybackException){
                if(errorKey!=null&&errorKey.equals("Playback Error")&&containsInList(eventType,11)){
                    return 6290;
                }else if(errorKey!=null&&errorKey.equals("Playback Main Thread Error")&&containsInList(eventType,60)){
                    return 6270;
                }else if(errorKey!=null&&errorKey.equals("UnSupported Media")&&containsInList(eventType,53)){
                    return 6250;
                }else if(errorKey!=null&&errorKey.equals("Unsupported DRM Configuration Error")&&containsInList(eventType,53)){
                    return 6240;
                }else if(errorKey!=null&&errorKey.equals("No URL for Playback")&&containsInList(eventType,51)){
                    return 6210;
                }
            }else if(error instanceof RenditionsUnavailableException){
                if(errorKey!=null&&errorKey.equals("Playback Error")
                        &&containsInList(eventType,52)){
                    return 6330;
                }
            }
            // Any other "Playback Error" from source 100 becomes 6040.
            if(errorKey!=null&&errorKey.equals("Playback Error")){
                return 6040;
            }
        }
        return -1;
    }

    /**
     * An empty list never matches.
     */
    public static boolean containsInList(int eventType,int ... customInt){
        boolean result=false;
        for(int comp:customInt){
            if(eventType==comp){
                result=true;
                break;
            }
        }
        return result;
    }

    /**
     * Created lazily and shared through ObjectStore across all players.
     */
    public static StatisticData getStatisticData(){
        Object o=ObjectStore.getInstance().get("UVP.statisticsData");
        StatisticData statRecord=null;
        if(o!=null){
            statRecord=(StatisticData)o;
        }
        else{
            statRecord=new StatisticData();
            ObjectStore.getInstance().put("UVP.statisticsData",statRecord);
        }
        return statRecord;
    }

    /**
     * Besides equals(), formats match when mime type, track id and track type agree. Null and ""
     * compare equal, and bitrate and size are ignored. trackFormat1 must not be null.
     */
    public static boolean equals(TrackFormat trackFormat1,TrackFormat trackFormat2){
        if(trackFormat1.equals(trackFormat2)) return true;
        if(!emptyIfNull(trackFormat1.getMimeType()).equals(emptyIfNull(trackFormat2.getMimeType())))
            return false;
        if(!emptyIfNull(trackFormat1.getTrackId()).equals(emptyIfNull(trackFormat2.getTrackId())))
            return false;
        if(trackFormat1.getTrackType()!=trackFormat2.getTrackType())
            return false;
        return true;
    }

    /**
     * Reads H, M and S fields of a "P..." duration as whole seconds and drops any fractional
     * seconds. "PT1H30M15.5S" gives 3600 + 1800 + 15 = 5415.
     */
    public static String getPeriodDurationValue(String periodFormat){
        periodFormat=periodFormat.toUpperCase();
        if(periodFormat.startsWith("P")){
            StringBuilder sb=new StringBuilder();
            String hour=null,min=null,sec=null;
            for(int index=1;index<periodFormat.length();index++){
                char digit=periodFormat.charAt(index);
                if (!Character.isDigit(digit)&&digit!='.') {
                    if(digit=='H'){
                        hour=sb.toString();
                        sb.setLength(0);
                    }else if(digit=='M'){
                        min=sb.toString();
                        sb.setLength(0);
                    }else if(digit=='S'){
                        sec=sb.toString();
                        sb.setLength(0);
                    }
                } else {
                    sb.append(digit);
                }
            }
            sb.setLength(0);
            long duration=0;
            if(hour!=null)
                duration=duration+Integer.parseInt(hour)*60*60;
            if(min!=null){
                duration=duration+Integer.parseInt(min)*60;
            }
            if(sec!=null){
                int occu=sec.indexOf(".");
                if(occu<=-1)
                    duration=duration+Integer.parseInt(sec);
                else{
                    duration=duration+Integer.parseInt(sec.substring(0,occu));
                }
            }
            return String.valueOf(duration);
        }else{
            // Input not starting with P keeps its digits only up to the first dot, so "12.5s"
            // gives "12".
            return getNumericValue(periodFormat,false);
        }
    }

    /**
     * Non-digit characters are dropped, so "a1b2" gives "12". When decimalAllowed is false,
     * collection stops at the first dot.
     */
    public static String getNumericValue(String alphaNumeric,boolean decimalAllowed){
        StringBuilder sb=new StringBuilder();
        for(int index=0;index<alphaNumeric.length();index++){
            char digit=alphaNumeric.charAt(index);
            if (Character.isDigit(digit)) {
                sb.append(digit);
            } else {
                if(digit=='.'){
                    if(decimalAllowed){
                        continue;
                    }else
                        break;
                }
            }
        }
        return sb.toString();
    }

    public static boolean isEmbeddedCaption(String mimeType){
        if(mimeType==null) return false;
        else if(mimeType.toLowerCase().equals("application/cea-608".toLowerCase())||mimeType.toLowerCase().equals("application/cea-708".toLowerCase()))
            return true;
        return false;
    }

    /**
     * Looper.prepare throws when the thread already has a looper. That is swallowed, so the
     * existing looper is returned.
     */
    public static Looper getLooper(){
        try {
            Looper.prepare();
        }catch (Exception error){
            //Already prepared
        }
        return Looper.myLooper();
    }

    /**
     * Events are cached when metadata key 615 is true or when playback is not autoplay. Key 611
     * defaults to autoplay. When 611 is false, the VideoData autoplay flag can turn autoplay back
     * on. With no resource configuration, events are cached.
     */
    public static boolean cacheEvents(String playerId){
        ResourceConfiguration resourceConfiguration=PlayListManager.getInstance().getPlayListResource(playerId);
        if(resourceConfiguration!=null){
            if(resourceConfiguration.getMetadata(615)!=null){
                if((boolean)resourceConfiguration.getMetadata(615))
                    return true;
            }

            boolean autoPlayFlag=true;
            if(resourceConfiguration.getMetadata(611)!=null) {
                autoPlayFlag=(boolean)resourceConfiguration.getMetadata(611);
            }
            if(!autoPlayFlag){
                VideoPlayer.VideoData videoData=resourceConfiguration.getVideoData();
                if (videoData!=null) {
                    autoPlayFlag=videoData.isAutoPlay();
                }
            }

            if(autoPlayFlag)
                return false;
            else
                return true;
        }
        return true;
    }

}
