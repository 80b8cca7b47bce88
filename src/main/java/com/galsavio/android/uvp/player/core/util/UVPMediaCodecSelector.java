/*
 * Wraps ExoPlayer's default MediaCodecSelector. The decoder list it returns for a MIME type is
 * passed through unchanged, and in debug mode each decoder's name, secure flag and tunneling flag
 * is logged. getPassthroughDecoderInfo asks MediaCodecUtil for the decrypt-only decoder and logs
 * it the same way.
 */
package com.galsavio.android.uvp.player.core.util;

import com.galsavio.android.uvp.player.logger.LogManager;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

import static com.galsavio.android.uvp.player.core.util.Util.concatenate;

/**
 * <p>UVPMediaCodecSelector Class</p>
 */
public class UVPMediaCodecSelector implements MediaCodecSelector {

    private static final String TAG = UVPMediaCodecSelector.class.getName();

    // Private Members
    private final String playerId;
    private final MediaCodecSelector mediaCodecSelector;

    // Constructor
    public UVPMediaCodecSelector(String playerId) {
        this.playerId = playerId;
        // All decoder lookups are delegated to this default selector.
        this.mediaCodecSelector = MediaCodecSelector.DEFAULT;
    }

    // Get Decoder Info List
    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        // Get Decoder Info
        List<MediaCodecInfo> decoderList = mediaCodecSelector.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);

        // Debug
        if (decoderList != null && UVPAPI.getInstance().isDebugMode()) {
            // The null check guards only the logging loop; the list is returned as received, null
            // included.
            for (MediaCodecInfo decoder : decoderList) {
                LogManager.getInstance().debug(TAG, concatenate("MediaCodec: Mime=", mimeType, ", Name=", decoder.name, ", Secure=", decoder.secure ? "Y" : "N", ", Tunneling=", decoder.tunneling ? "Y" : "N"));
            }
        }

        // Return Decoder List
        return decoderList;
    }

    // Get Passthrough Decoder Info
    public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        // Get Decoder Info
        MediaCodecInfo decoder = MediaCodecUtil.getDecryptOnlyDecoderInfo();

        // Debug
        if (UVPAPI.getInstance().isDebugMode() && decoder != null) {
            // If the device reports no decrypt-only decoder, null is returned without a log line.
            LogManager.getInstance().debug(TAG, concatenate("MediaCodec/Passthrough: Name=", decoder.name, ", Secure=", decoder.secure ? "Y" : "N", ", Tunneling=", decoder.tunneling ? "Y" : "N"));
        }

        // Return Decoder
        return decoder;
    }

}
