/*
 * Serializable set of embedded-player options, mostly 0/1 ints plus an origin and optional
 * language and playlist strings. Callers pick six values through the short constructor, which
 * fixes the other nine. The serializer's constructor takes each field from its argument only when
 * the matching seenMask bit is set, and otherwise uses a default. For the nine fixed fields those
 * defaults match the short constructor. equals, hashCode and toString cover all fifteen fields in
 * the same order.
 */
package app.player;


import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PlayerParams {
   /**
    * Gives callers serializer() for this class.
    */
   public static final ParamsCompanion Companion = new ParamsCompanion();
   public final int autoplay;
   public final int ccLoadPolicy;
   public final int controls;
   public final int fullscreen;
   public final String langPref;
   public final String list;
   public final String listType;
   public final int ivLoadPolicy;
   public final int jsApi;
   public final int modestBranding;
   public final int mute;
   public final String origin;
   public final int playsinline;
   public final int rel;
   public final int showInfo;

   /**
    * Note the order: controls comes before ccLoadPolicy. The nine fields not passed get jsApi 1,
    * mute 0, playsinline 1, showInfo 0, modestBranding 1, the default origin string, and null for
    * langPref, list and listType.
    */
   public PlayerParams(int autoplay, int controls, int ccLoadPolicy, int fullscreen, int ivLoadPolicy, int rel) {
      this.autoplay = autoplay;
      this.controls = controls;
      this.ccLoadPolicy = ccLoadPolicy;
      this.fullscreen = fullscreen;
      this.ivLoadPolicy = ivLoadPolicy;
      this.rel = rel;
      this.jsApi = 1;
      this.mute = 0;
      this.playsinline = 1;
      this.origin = "https://www.youtube.com";
      this.showInfo = 0;
      this.modestBranding = 1;
      this.langPref = null;
      this.list = null;
      this.listType = null;
   }

   // Deserialization constructor: each bit of seenMask tells whether the matching field was present.
   public PlayerParams(int seenMask, int autoplay, int controls, int ccLoadPolicy, int fullscreen, int ivLoadPolicy, int rel, int jsApi, int mute, int playsinline, String origin, int showInfo, int modestBranding, String langPref, String list, String listType) {
      // The required-field mask is 0, so this test never passes and any field may be missing from
      // the input.
      if ((seenMask & 0) != 0) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 0, PlayerParamsSerializer.descriptor);
         throw null;
      } else {
         // Bits go from 0x1 for autoplay up to 0x4000 for listType. For example, seenMask 0x21
         // keeps the passed autoplay and rel, and every other field takes its default, such as
         // controls 1 and ccLoadPolicy 1.
         if ((seenMask & 1) == 0) {
            this.autoplay = 0;
         } else {
            this.autoplay = autoplay;
         }

         // A missing controls, ccLoadPolicy or rel defaults to 1, while a missing autoplay,
         // fullscreen or ivLoadPolicy defaults to 0.
         if ((seenMask & 2) == 0) {
            this.controls = 1;
         } else {
            this.controls = controls;
         }

         if ((seenMask & 4) == 0) {
            this.ccLoadPolicy = 1;
         } else {
            this.ccLoadPolicy = ccLoadPolicy;
         }

         if ((seenMask & 8) == 0) {
            this.fullscreen = 0;
         } else {
            this.fullscreen = fullscreen;
         }

         if ((seenMask & 0x10) == 0) {
            this.ivLoadPolicy = 0;
         } else {
            this.ivLoadPolicy = ivLoadPolicy;
         }

         if ((seenMask & 0x20) == 0) {
            this.rel = 1;
         } else {
            this.rel = rel;
         }

         if ((seenMask & 0x40) == 0) {
            this.jsApi = 1;
         } else {
            this.jsApi = jsApi;
         }

         if ((seenMask & 0x80) == 0) {
            this.mute = 0;
         } else {
            this.mute = mute;
         }

         if ((seenMask & 0x100) == 0) {
            this.playsinline = 1;
         } else {
            this.playsinline = playsinline;
         }

         // A missing origin falls back to the default string rather than null, and hashCode
         // dereferences origin directly.
         if ((seenMask & 0x200) == 0) {
            this.origin = "https://www.youtube.com";
         } else {
            this.origin = origin;
         }

         if ((seenMask & 0x400) == 0) {
            this.showInfo = 0;
         } else {
            this.showInfo = showInfo;
         }

         if ((seenMask & 0x800) == 0) {
            this.modestBranding = 1;
         } else {
            this.modestBranding = modestBranding;
         }

         // The last three strings are the only fields that can default to null; equals and
         // hashCode both tolerate null there.
         if ((seenMask & 0x1000) == 0) {
            this.langPref = null;
         } else {
            this.langPref = langPref;
         }

         if ((seenMask & 0x2000) == 0) {
            this.list = null;
         } else {
            this.list = list;
         }

         if ((seenMask & 0x4000) == 0) {
            this.listType = null;
         } else {
            this.listType = listType;
         }

      }
   }

   /**
    * Ints are compared by value and strings through Intrinsics.areEqual, which treats two nulls as
    * equal and compares non-null strings by content. The first mismatch returns false.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayerParams)) {
         return false;
      } else {
         PlayerParams params = (PlayerParams)other;
         if (this.autoplay != params.autoplay) {
            return false;
         } else if (this.controls != params.controls) {
            return false;
         } else if (this.ccLoadPolicy != params.ccLoadPolicy) {
            return false;
         } else if (this.fullscreen != params.fullscreen) {
            return false;
         } else if (this.ivLoadPolicy != params.ivLoadPolicy) {
            return false;
         } else if (this.rel != params.rel) {
            return false;
         } else if (this.jsApi != params.jsApi) {
            return false;
         } else if (this.mute != params.mute) {
            return false;
         } else if (this.playsinline != params.playsinline) {
            return false;
         } else if (!Intrinsics.areEqual(this.origin, params.origin)) {
            return false;
         } else if (this.showInfo != params.showInfo) {
            return false;
         } else if (this.modestBranding != params.modestBranding) {
            return false;
         } else if (!Intrinsics.areEqual(this.langPref, params.langPref)) {
            return false;
         } else if (!Intrinsics.areEqual(this.list, params.list)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.listType, params.listType);
         }
      }
   }

   public int hashCode() {
      int hash = Integer.hashCode(this.autoplay);
      hash = (Integer.hashCode(this.controls) + hash * 31) * 31;
      hash = (Integer.hashCode(this.ccLoadPolicy) + hash) * 31;
      hash = (Integer.hashCode(this.fullscreen) + hash) * 31;
      hash = (Integer.hashCode(this.ivLoadPolicy) + hash) * 31;
      hash = (Integer.hashCode(this.rel) + hash) * 31;
      hash = (Integer.hashCode(this.jsApi) + hash) * 31;
      hash = (Integer.hashCode(this.mute) + hash) * 31;
      hash = (Integer.hashCode(this.playsinline) + hash) * 31;
      hash = (this.origin.hashCode() + hash) * 31;
      hash = (Integer.hashCode(this.showInfo) + hash) * 31;
      hash = (Integer.hashCode(this.modestBranding) + hash) * 31;
      // Each null string contributes 0 rather than throwing.
      String text = this.langPref;
      int listTypeHash = 0;
      int langPrefHash;
      if (text == null) {
         langPrefHash = 0;
      } else {
         langPrefHash = text.hashCode();
      }

      text = this.list;
      int listHash;
      if (text == null) {
         listHash = 0;
      } else {
         listHash = text.hashCode();
      }

      text = this.listType;
      if (text != null) {
         listTypeHash = text.hashCode();
      }

      // The three optional-string hashes are folded last, with no multiply after listType.
      return ((hash + langPrefHash) * 31 + listHash) * 31 + listTypeHash;
   }

   /**
    * Prints every field as Params(autoplay=..., ..., listType=...), with missing optional strings
    * shown as null.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("Params(autoplay=");
      builder.append(this.autoplay);
      builder.append(", controls=");
      builder.append(this.controls);
      builder.append(", ccLoadPolicy=");
      builder.append(this.ccLoadPolicy);
      builder.append(", fullscreen=");
      builder.append(this.fullscreen);
      builder.append(", ivLoadPolicy=");
      builder.append(this.ivLoadPolicy);
      builder.append(", rel=");
      builder.append(this.rel);
      builder.append(", jsApi=");
      builder.append(this.jsApi);
      builder.append(", mute=");
      builder.append(this.mute);
      builder.append(", playsinline=");
      builder.append(this.playsinline);
      builder.append(", origin=");
      builder.append(this.origin);
      builder.append(", showInfo=");
      builder.append(this.showInfo);
      builder.append(", modestBranding=");
      builder.append(this.modestBranding);
      builder.append(", langPref=");
      builder.append(this.langPref);
      builder.append(", list=");
      builder.append(this.list);
      builder.append(", listType=");
      builder.append(this.listType);
      builder.append(")");
      return builder.toString();
   }
}
