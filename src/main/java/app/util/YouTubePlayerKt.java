/*
 * Shows a YouTube iframe player in a web view and keeps a host state in step with what the page
 * reports. The composable fills an HTML template with player variables built from PlaybackFlags,
 * remembers a browser state for that page, and turns on the web settings the page needs. The page
 * script reports each player event by setting the document title to a ytplayer-scheme string with
 * an optional data value; on recomposition a new title is parsed into one event, the next
 * PlayerState is derived from hostState's current one and stored, and only then is onEvent called.
 * Commands go toward the page through an EvaluateScriptSuspend effect launched with hostState's
 * command.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

import java.util.Iterator;

import androidx.compose.foundation.lazy.layout.y_2;
import app.events.CurrentTimeChanged;
import app.events.DurationChanged;
import app.events.Operation;
import app.events.OperationMapping;
import app.events.PlaybackQuality;
import app.events.PlaybackStatus;
import app.events.PlayerCommand;
import app.events.PlayerError;
import app.events.QualityChanged;
import app.events.RateChanged;
import app.events.ReadyEvent;
import app.events.StatusChanged;
import app.events.VideoIdChanged;
import app.player.ErrorState;
import app.player.EvaluateScriptSuspend;
import app.player.PlaybackFlags;
import app.player.PlaybackOptions;
import app.player.PlayerHostState;
import app.player.PlayerParams;
import app.player.PlayerState;
import app.player.PlayingState;
import app.player.ReadyState;
import app.player.VideoId;
import bridge.BridgePatterns;
import checks.Intrinsics;
import collections.GroupValueList;
import composition.Composer;
import composition.Composer2;
import composition.RestartScope;
import convert.DurationConversions;
import effects.EffectLauncher;
import errors.UnsupportedOrdinalException;
import functions.Function1;
import json.JsonCodec;
import markers.EmptyMarker;
import settings.BrowserSettings;
import settings.PlatformSettings;
import slots.SlotMarkers;
import startup.Bootstrap;
import text.NumberParsing;
import text.TextMatch;
import text.TextPattern;
import text.TextReplace;
import time.DurationConstants;
import time.TimeUnitKind;
import ui.EmptyModifier;
import ui.ViewModifier;
import webview.BrowserNavigator;
import webview.BrowserState;
import webview.HtmlContent;

public abstract class YouTubePlayerKt {

    public static final n90 cacheLock = new n90(13);

    static {
        // Created once when the class is initialized; the instance is not kept, so only what its
        // constructor does matters.
        new Bootstrap();
    }

    /** A Composable that displays video from YouTube. */
    public static final void YouTubePlayer(ViewModifier modifier, PlaybackOptions playbackFlags, PlayerHostState hostState, Function1 onEvent, Composer composer, int changed, int defaults) {
        // Holds one three-bit field per parameter, starting at bits 1, 4, 7 and 10; within a field
        // the low bit alone means unchanged, the middle bit alone changed, and both a default or
        // static value. Fields the caller already set in changed are kept, the rest are asked of
        // the composer.
        int dirty;
        Composer2 composerImpl = (Composer2)composer;
        // Opens the restart group closed by endRestartGroup at the end; both the skip path and the
        // full path reach that close, which keeps the groups balanced.
        composerImpl.startRestartGroup(1809148128);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // playbackFlags is never compared with the composer; its field is set here only when it is
        // defaulted, and the skip check below separately requires that default.
        if ((defaults & 2) != 0) {
            dirty |= 0x10;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(hostState) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onEvent) ? 2048 : 1024;
        }
        // The mask keeps bit 0 and the low and high bit of each field. Example: modifier,
        // playbackFlags and onEvent defaulted, changed 0 and hostState unchanged give dirty 0xC96,
        // which masks to 0x492 = 1170, so the body is skipped while the composer is skipping.
        if ((dirty & 0x16db) == 1170 && (defaults & 2) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults the passed arguments are kept;
            // otherwise modifier, playbackFlags and onEvent take their defaults where their
            // defaults bits are set.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    playbackFlags = new PlaybackFlags();
                }
                if ((defaults & 8) != 0) {
                    onEvent = null;
                }
            }
            composerImpl.endDefaults();
            // The page HTML is remembered and rebuilt only when the composer reports playbackFlags
            // changed or nothing is stored yet, shown by the EMPTY marker.
            composerImpl.startReplaceableGroup(1157296644);
            boolean booleanValue = composerImpl.changed(playbackFlags);
            Object objectValue = composerImpl.rememberedValue();
            EmptyMarker empty = SlotMarkers.EMPTY;
            if (booleanValue || objectValue == empty) {
                PlaybackFlags flags = (PlaybackFlags)playbackFlags;
                JsonCodec json = (JsonCodec)PlaybackFlags.json.getValue();
                // Each boolean flag becomes 1 or 0 in the player variables; hideAnnotations gives
                // 3 when set and 1 otherwise.
                int autoPlay = flags.autoPlay ? 1 : 0;
                int showControls = flags.showControls ? 1 : 0;
                int showFullscreenButton = flags.showFullscreenButton ? 1 : 0;
                int showRelated = flags.showRelated ? 1 : 0;
                int showCaptions = flags.showCaptions ? 1 : 0;
                int annotationsPolicy = flags.hideAnnotations ? 3 : 1;
                PlayerParams params = new PlayerParams(autoPlay, showControls, showFullscreenButton, showRelated, showCaptions, annotationsPolicy);
                // The template's placeholder receives the params encoded as JSON. Its script
                // reports every player event by writing a ytplayer-scheme title with an event name
                // and optional data, and while playing sends the current time every 100 ms; its
                // global functions such as seekTo, loadVideo and setVolume are the calls made into
                // the player.
                objectValue = TextReplace.replace("<!DOCTYPE html>\n<html>\n<style type=\"text/css\">\n        html, body {\n            height: 100%;\n            width: 100%;\n            margin: 0;\n            padding: 0;\n            background-color: #000000;\n            overflow: hidden;\n            position: fixed;\n        }\n    </style>\n\n  <head>\n    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n    <!-- defer forces the library to execute after the html page is fully parsed. -->\n    <!-- This is needed to avoid race conditions, where the library executes and calls `onYouTubeIframeAPIReady` before the page is fully parsed. -->\n    <!-- See #873 on GitHub -->\n    <script defer src=\"https://www.youtube.com/iframe_api\"></script>\n  </head>\n\n  <body>\n    <div id=\"youTubePlayerDOM\"></div>\n  </body>\n\n<script type=\"text/javascript\">\nvar UNSTARTED = \"UNSTARTED\";\nvar ENDED = \"ENDED\";\nvar PLAYING = \"PLAYING\";\nvar PAUSED = \"PAUSED\";\nvar BUFFERING = \"BUFFERING\";\nvar CUED = \"CUED\";\n\nvar player;\nvar timerId;\n\nfunction onYouTubeIframeAPIReady() {\n\n  document.title = 'ytplayer://onYouTubeIframeAPIReady';\n\n    player = new YT.Player('youTubePlayerDOM', {\n\n    height: '100%',\n    width: '100%',\n    \n    events: {\n        onReady: function(event) {\n             document.title = 'ytplayer://onReady';\n        },\n        onStateChange: function(event) {\n            sendPlayerStateChange(event.data);\n        },\n        onPlaybackQualityChange: function(event) {\n            document.title = 'ytplayer://onPlaybackQualityChange?data='+event.data;\n        },\n        onPlaybackRateChange: function(event) {\n            document.title = 'ytplayer://onPlaybackRateChange?data='+event.data;\n        },\n        onError: function(error) {\n            document.title = 'ytplayer://onError?data='+error.data;\n        }\n      },\n      \n      playerVars: <<injectedPlayerVars>>\n  });\n}\n\nfunction sendPlayerStateChange(playerState) {\n  clearTimeout(timerId);\n\n  switch (playerState) {\n    case YT.PlayerState.UNSTARTED:\n      sendStateChange(UNSTARTED);\n      sendVideoIdFromPlaylistIfAvailable(player);\n      return;\n\n    case YT.PlayerState.ENDED:\n      sendStateChange(ENDED);\n      return;\n\n    case YT.PlayerState.PLAYING:\n      sendStateChange(PLAYING);\n\n      startSendCurrentTimeInterval();\n      sendVideoData(player);\n      return;\n\n    case YT.PlayerState.PAUSED:\n      sendStateChange(PAUSED);\n      return;\n\n    case YT.PlayerState.BUFFERING:\n      sendStateChange(BUFFERING);\n      return;\n\n    case YT.PlayerState.CUED:\n      sendStateChange(CUED);\n      return;\n  }\n\n  function sendVideoData(player) {\n    var videoDuration = player.getDuration();\n    document.title = 'ytplayer://onVideoDuration?data='+videoDuration;\n  }\n\n  function sendVideoIdFromPlaylistIfAvailable(player) {\n    var playlist = player.getPlaylist();\n    if ( typeof playlist !== 'undefined' && Array.isArray(playlist) && playlist.length > 0 ) {\n      var index = player.getPlaylistIndex();\n      var videoId = playlist[index];\n       document.title = 'ytplayer://onVideoId?data='+videoId;\n    }\n  }\n\n  function sendStateChange(newState) {\n    document.title = 'ytplayer://onStateChange?data='+newState;\n  }\n\n  function startSendCurrentTimeInterval() {\n    timerId = setInterval(function() {\n        document.title = 'ytplayer://onCurrentTimeChange?data='+player.getCurrentTime();\n    }, 100 );\n  }\n}\n\nfunction seekTo(startSeconds) {\n  player.seekTo(startSeconds, true);\n  document.title = 'ytplayer://onCurrentTimeChange?data='+startSeconds;\n}\n\nfunction seekBy(startSeconds) {\n  seekTo(player.getCurrentTime()+startSeconds);\n}\n\nfunction pauseVideo() {\n  player.pauseVideo();\n}\n\nfunction playVideo() {\n  player.playVideo();\n}\n\nfunction loadVideo(videoId, startSeconds) {\n  player.loadVideoById(videoId, startSeconds);\n  document.title = 'ytplayer://onVideoId?data='+videoId;\n}\n\nfunction cueVideo(videoId, startSeconds) {\n  player.cueVideoById(videoId, startSeconds);\n  document.title = 'ytplayer://onVideoId?data='+videoId;\n}\n\nfunction mute() {\n  player.mute();\n}\n\nfunction unMute() {\n  player.unMute();\n}\n\nfunction setVolume(volumePercent) {\n  player.setVolume(volumePercent);\n}\n\nfunction setPlaybackRate(playbackRate) {\n  player.setPlaybackRate(playbackRate);\n}\n\nfunction toggleFullscreen() {\n  player.toggleFullscreen();\n}\n\nfunction nextVideo() {\n  player.nextVideo();\n}\n\nfunction previousVideo() {\n  player.previousVideo();\n}\n\nfunction playVideoAt(index) {\n  player.playVideoAt(index);\n}\n\nfunction setLoop(loop) {\n  player.setLoop(loop);\n}\n\nfunction setShuffle(shuffle) {\n  player.setShuffle(shuffle);\n}\n  </script>\n</html>",
                        "<<injectedPlayerVars>>", json.encode(PlayerParams.Companion.serializer(), params), false);
                composerImpl.updateRememberedValue(objectValue);
            }
            composerImpl.end(false);
            String html = (String)objectValue;
            composerImpl.startReplaceableGroup(596102375);
            // Remembered without a key, so the browser state is created once with the first page
            // and kept across recompositions; its content is still replaced on each pass below.
            composerImpl.startReplaceableGroup(-492369756);
            Object objectValue2 = composerImpl.rememberedValue();
            if (objectValue2 == empty) {
                HtmlContent initialContent = new HtmlContent(html, "https://www.youtube.com", "utf-8", "text/html", null);
                BrowserState initialState = new BrowserState(initialContent);
                composerImpl.updateRememberedValue(initialState);
                objectValue2 = initialState;
            }
            composerImpl.end(false);
            BrowserState webState = (BrowserState)objectValue2;
            // A fresh HtmlContent with the same HTML, the service's origin as base URL, utf-8 and
            // text/html is set on every composition, so a page rebuilt from new flags reaches the
            // existing browser state.
            HtmlContent content = new HtmlContent(html, "https://www.youtube.com", "utf-8", "text/html", null);
            webState.content.setValue(content);
            composerImpl.end(false);
            // The same navigator is passed to the script effect and to the renderer at the end.
            BrowserNavigator yearState = CalendarHelpers.rememberYearState(composerImpl);
            PlayerCommand scope = (PlayerCommand)hostState.command.getValue();
            BrowserSettings settings = (BrowserSettings)webState.settings.getValue();
            // The settings object is changed in place on each composition: JavaScript on for the
            // page script and its title reports, DOM storage on, media playback without a user
            // gesture, the default video poster hidden and file access off.
            settings.javaScriptEnabled = true;
            PlatformSettings config = settings.platform;
            config.domStorageEnabled = true;
            config.mediaPlaybackRequiresUserGesture = false;
            config.hideDefaultVideoPoster = true;
            config.allowFileAccess = false;
            // Launches EvaluateScriptSuspend with the current command as the effect's first
            // argument, also giving it the navigator and hostState.
            EffectLauncher.launch(scope, new EvaluateScriptSuspend(scope, yearState, hostState, null), composerImpl);
            TextPattern pattern = BridgePatterns.COMMAND;
            // A null title, or one unchanged since the last composition, is matched as the empty
            // string, so each title the page sets yields its event once.
            String value = (String)webState.pageTitle.getValue();
            String input = !composerImpl.changed(value) || value == null ? "" : value;
            TextMatch match = pattern.match(input);
            ReadyEvent checkPath = ReadyEvent.INSTANCE;
            AppUtils renderState;
            if (match != null) {
                // Group 1 of the match is read as the operation path and group 3 as its data; a
                // null match gives no event.
                String path = (String)((GroupValueList)match.groupValues()).get(1);
                // Linear search of Operation.entries by path; found stays null when no entry
                // passes, which leads to the -1 case.
                Iterator iterator = Operation.entries.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.f(((Operation)found).path, path));
                Operation operation = (Operation)found;
                String data = (String)((GroupValueList)match.groupValues()).get(3);
                // Every matched title is printed to standard output, including ones whose path
                // names no operation.
                String message = "webViewState. OPERATION_HANDLED: Path: " + value + " Operation: " + operation + " Data: " + data;
                System.out.println((Object)message);
                // A null operation maps to -1 and gives no event; mapped values 1 to 8 build the
                // events below, and any other value throws UnsupportedOrdinalException.
                switch ((operation == null) ? -1 : OperationMapping.$SwitchMap$app$events$Operation[operation.ordinal()]) {
                    case -1: {
                        renderState = null;
                        break;
                    }
                    case 1: {
                        renderState = checkPath;
                        break;
                    }
                    case 2: {
                        // Quality is looked up by its value string; data that names no
                        // PlaybackQuality gives no event, so the state is left alone.
                        Iterator qualities = PlaybackQuality.entries.iterator();
                        Object quality;
                        do {
                            if (!qualities.hasNext()) {
                                quality = null;
                                break;
                            }
                            quality = qualities.next();
                        } while (!Intrinsics.f(((PlaybackQuality)quality).value, data));
                        if (quality != null) {
                            renderState = new QualityChanged((PlaybackQuality)quality);
                            break;
                        }
                        renderState = null;
                        break;
                    }
                    case 3: {
                        // Data that does not parse as a float gives no event; for example 1.5
                        // yields RateChanged(1.5).
                        Number number = NumberParsing.toFloatOrNull(data);
                        if (number != null) {
                            float floatValue = number.floatValue();
                            renderState = new RateChanged(floatValue);
                            break;
                        }
                        renderState = null;
                        break;
                    }
                    case 4: {
                        // The error carries the raw data string as its message, without parsing.
                        renderState = new PlayerError(data);
                        break;
                    }
                    case 5: {
                        // Seconds arrive as a decimal string and become a duration in seconds; for
                        // example 212.5 gives a 212.5-second duration, while unparseable data
                        // gives no event.
                        Double seconds = NumberParsing.toDoubleOrNull(data);
                        if (seconds != null) {
                            long duration = DurationConversions.toDuration(seconds.doubleValue(), TimeUnitKind.SECONDS);
                            renderState = new DurationChanged(duration);
                            break;
                        }
                        renderState = null;
                        break;
                    }
                    case 6: {
                        Iterator statuses = PlaybackStatus.entries.iterator();
                        Object status;
                        do {
                            if (!statuses.hasNext()) {
                                status = null;
                                break;
                            }
                            status = statuses.next();
                        } while (!Intrinsics.f(((PlaybackStatus)status).value, data));
                        if (status != null) {
                            renderState = new StatusChanged((PlaybackStatus)status);
                            break;
                        }
                        renderState = null;
                        break;
                    }
                    case 7: {
                        // Parsed like the duration case; the page sends these every 100 ms while
                        // playing and after each seek.
                        Double seconds = NumberParsing.toDoubleOrNull(data);
                        if (seconds != null) {
                            long time = DurationConversions.toDuration(seconds.doubleValue(), TimeUnitKind.SECONDS);
                            renderState = new CurrentTimeChanged(time);
                            break;
                        }
                        renderState = null;
                        break;
                    }
                    case 8: {
                        // The video id is wrapped as sent, without checks.
                        renderState = new VideoIdChanged(new VideoId(data));
                        break;
                    }
                    default: {
                        throw new UnsupportedOrdinalException();
                    }
                }
            } else {
                renderState = null;
            }
            // Each event maps to one PlayerState; the events that change a single field of a
            // playing state need the current state to be a PlayingState and otherwise store an
            // ErrorState naming the state found.
            if (renderState != null) {
                PlayerState newState;
                if (renderState instanceof PlayerError) {
                    newState = new ErrorState(((PlayerError)renderState).message);
                } else if (renderState instanceof VideoIdChanged) {
                    VideoId videoId = ((VideoIdChanged)renderState).videoId;
                    int defaultValue = DurationConstants.DEFAULT_VALUE;
                    // A new video starts with zero duration and time, SMALL quality and not
                    // playing; later duration, time, quality and status events fill those in.
                    newState = new PlayingState(videoId, 0L, 0L, PlaybackQuality.SMALL, false);
                } else if (renderState instanceof QualityChanged) {
                    PlayerState playingState = hostState.currentState();
                    if (!(playingState instanceof PlayingState)) {
                        newState = new ErrorState((new StringBuilder()).append("Incorrect player state. Expected Playing, but was ").append(playingState).toString());
                    } else {
                        // Copy of the playing state with the new quality
                        PlayingState current = (PlayingState)playingState;
                        newState = new PlayingState(current.videoId, current.duration, current.currentTime, ((QualityChanged)renderState).quality, current.isPlaying);
                    }
                } else if (renderState instanceof RateChanged) {
                    // A rate change leaves the state as it is; only onEvent sees the new rate.
                    newState = hostState.currentState();
                } else if (Intrinsics.f(renderState, checkPath)) {
                    newState = ReadyState.INSTANCE;
                } else if (renderState instanceof StatusChanged) {
                    PlayerState playingState = hostState.currentState();
                    if (!(playingState instanceof PlayingState)) {
                        newState = new ErrorState((new StringBuilder()).append("Incorrect player state. Expected Playing, but was ").append(playingState).toString());
                    } else {
                        PlayingState current = (PlayingState)playingState;
                        // isPlaying is true only for PLAYING; any other status sets it false while
                        // video, duration, time and quality carry over.
                        newState = new PlayingState(current.videoId, current.duration, current.currentTime, current.quality, ((StatusChanged)renderState).status == PlaybackStatus.PLAYING);
                    }
                } else if (renderState instanceof CurrentTimeChanged) {
                    PlayerState playingState = hostState.currentState();
                    if (!(playingState instanceof PlayingState)) {
                        newState = new ErrorState((new StringBuilder()).append("Incorrect player state. Expected Playing, but was ").append(playingState).toString());
                    } else {
                        PlayingState current = (PlayingState)playingState;
                        newState = new PlayingState(current.videoId, current.duration, ((CurrentTimeChanged)renderState).time, current.quality, current.isPlaying);
                    }
                } else if (renderState instanceof DurationChanged) {
                    PlayerState playingState = hostState.currentState();
                    if (!(playingState instanceof PlayingState)) {
                        newState = new ErrorState((new StringBuilder()).append("Incorrect player state. Expected Playing, but was ").append(playingState).toString());
                    } else {
                        PlayingState current = (PlayingState)playingState;
                        newState = new PlayingState(current.videoId, ((DurationChanged)renderState).duration, current.currentTime, current.quality, current.isPlaying);
                    }
                } else {
                    throw new UnsupportedOrdinalException();
                }
                // The state is stored before onEvent runs, so the callback reads hostState already
                // updated for this event; with no callback the state still changes.
                hostState.state.setValue(newState);
                if (onEvent != null) {
                    onEvent.invoke(renderState);
                }
            }
            // Renders webState's page on every composition that is not skipped, using the
            // navigator shared with the effect.
            AppUtils.renderState(webState, androidx.compose.foundation.layout.d_2.d(modifier), false, yearState, null, null, composerImpl, 0, 52);
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        // When a restart scope is returned, its block is given the current arguments together with
        // changed and defaults.
        if (restartScope != null) {
            restartScope.block = new y_2(modifier, playbackFlags, hostState, onEvent, changed, defaults, 16, 0);
        }
    }
}
