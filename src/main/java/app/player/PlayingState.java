/*
 * Player state for a loaded video: its id, duration, current position, quality and whether it is
 * playing. The constructor stores all five after checking the two object arguments. equals and
 * hashCode use the same five fields. toString passes both times through q00.a_2.h before printing
 * them.
 */
package app.player;

import helpers.ContextHelpers;

import playerapi.VideoQuality;

import xv.a_2;

public final class PlayingState extends PlayerStateBase {
   public final long currentTime;
   public final long duration;
   public final boolean isPlaying;
   public final VideoQuality quality;
   public final VideoId videoId;

   public PlayingState(VideoId videoId, long duration, long currentTime, VideoQuality quality, boolean isPlaying) {
      super();
      a_2.m(videoId, "videoId");
      a_2.m(quality, "quality");
      this.videoId = videoId;
      this.duration = duration;
      this.currentTime = currentTime;
      this.quality = quality;
      this.isPlaying = isPlaying;
   }

   /**
    * videoId is compared first, then the two long times by raw value, then quality by reference,
    * and finally the playing flag; any mismatch returns false.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayingState)) {
         return false;
      } else {
         PlayingState state = (PlayingState)other;
         if (!a_2.f(this.videoId, state.videoId)) {
            return false;
         } else {
            int unused = q00.a_2.e;
            if (this.duration != state.duration) {
               return false;
            } else if (this.currentTime != state.currentTime) {
               return false;
            } else if (this.quality != state.quality) {
               return false;
            } else {
               return this.isPlaying == state.isPlaying;
            }
         }
      }
   }

   public int hashCode() {
      // The videoId hash is scaled by 31, and the duration and then the current time are folded in
      // through ContextHelpers.combineLongHash with multiplier 31.
      int hash = this.videoId.hashCode();
      int unused = q00.a_2.e;
      long durationValue = this.duration;
      hash = ContextHelpers.combineLongHash(durationValue, hash * 31, 31);
      long currentTimeValue = this.currentTime;
      // The quality hash is added and the sum multiplied by 31, and the playing flag's hash is
      // added last with no further multiply.
      hash = (this.quality.hashCode() + ContextHelpers.combineLongHash(currentTimeValue, hash, 31)) * 31;
      return Boolean.hashCode(this.isPlaying) + hash;
   }

   public String toString() {
      // Produces Playing(videoId=..., duration=..., currentTime=..., quality=..., isPlaying=...).
      String text = "Playing(videoId=" + this.videoId + ", duration=" + q00.a_2.h(this.duration);
      String currentTimeText = q00.a_2.h(this.currentTime);
      text = text + ", currentTime=" + currentTimeText;
      return text + ", quality=" + this.quality + ", isPlaying=" + this.isPlaying + ")";
   }
}
