/*
 * Gathers many small capabilities in one class: each interface method is a short standalone
 * routine, and the `kind` byte passed to the constructor changes only `toString`. The companion
 * object holds app-wide mutable references, preset instances and alignment constants. It also
 * holds the consent logic that decides whether Crashlytics collection runs: it reads IAB TCF
 * consent strings from preferences and then two stored flags, and calls `setCrashlyticsEnabled`
 * with the result. Analytics calls return without effect until `analytics` is assigned, so it must
 * be set before consent is applied or screens are tracked. Other members parse a settings JSON
 * into `he4`, register encoder objects on a `cf1`, and run collected blocks while keeping their
 * failures.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivomex.colibri.ColibriApplication
import com.mivomex.colibri.R

import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.Executor

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance can be handed to any of the implemented interfaces; among the shown members only
 * `toString` reads `kind`, so instances with different kinds behave the same everywhere else.
 */
class AppSupport(val kind:Byte):ExecutorProvider,CipherProvider,SettingsParser,RangeCopier,SampleWriter,SkipPolicy,VisibilityChecker,EqualityChecker,ViewModelOwnerIdProvider,PointProvider,CrashlyticsToggle,IndexedAccessor{

    override fun toString(): String {
        // Kinds 14, 6 and 25 get fixed labels; any other kind falls through to the default
        // `Any.toString`.
        when(kind){
            14.toByte()->{
                return "CompositionErrorContext"
            }
            6.toByte()->{
                return "StructuralEqualityPolicy"
            }
            25.toByte()->{
                
                val hashCode=this.hashCode()
                zs8.c(16)
                // The hash is printed in base 16, so a hashCode of 255 yields
                // "CreationExtras.Key@ff<...>".
                val res=Integer.toString(hashCode,16)
                return "CreationExtras.Key@"+res+"<"+ClassReferences.a(String::class.java).b()+">"
            }
        }
        return super.toString()
    }

    /**
     * The companion's `var`s are assigned from outside this class and shared process-wide; the
     * methods below read `analytics` on every call, so they see whatever was last assigned.
     */
    companion object {

        var application:ColibriApplication?=null
        var analytics:FirebaseAnalytics?=null
        var instance:AppSupport?=null
        var scope:kv0?=null
        val KEY_INT=eq0(14)
        val KEY_LONG=eq0(15)
        val KEY_BOOLEAN=eq0(16)
        val KEY_STRING=eq0(17)
        val TCF_PURPOSE_KEY=m5(27)
        val KEY_DEFAULT=m40(14)
        /**
         * Of these presets only `KIND_SIX` matches a `toString` case and prints
         * "StructuralEqualityPolicy"; the rest print the default object text.
         */
        val KIND_INTERSTITIAL=AppSupport(2)
        val KIND_NONE=AppSupport(0)

        val KIND_FOUR=AppSupport(4)
        val KIND_THREE=AppSupport(3)

        /**
         * Six separate instances that share kind 5; they are distinct objects even though they
         * behave the same.
         */
        val KIND_FIVE_A=AppSupport(5)
        val KIND_FIVE_B=AppSupport(5)
        val KIND_FIVE_C=AppSupport(5)
        val KIND_FIVE_D=AppSupport(5)
        val KIND_FIVE_E=AppSupport(5)
        val KIND_FIVE_F=AppSupport(5)
        val KIND_SIX=AppSupport(6)
        val KIND_SEVEN=AppSupport(7)
        val KIND_EIGHT=AppSupport(8)
        val KIND_NINE=AppSupport(9)
        val KIND_TEN=AppSupport(10)
        val KIND_ELEVEN=AppSupport(11)
        /**
         * Decides Crashlytics collection in two stages: first a TCF consent check that can turn
         * collection off and stop, then two stored boolean preferences that settle the final
         * state. Each path ends in exactly one `setCrashlyticsEnabled` call.
         */
        fun applyTcfConsent(context: Context) {
            
            // The application context is cast to `Application`; a context of another type throws
            // ClassCastException here before any consent work.
            val context2=context.applicationContext as Application
    
            val context3=tt0.d.i(context2).c as Application
            val iUserMessagingPlatform=(dq6.m(context3).h as b29).zzb() as c08
            
            // When `a()` returns 1 the TCF strings are not read at all and control goes straight
            // to the preference stage.
            if(iUserMessagingPlatform.a()!=1){
                
                val context1 = pi7.a(context3)

                // Each string is read with an empty-string default, so a missing key still gives a
                // non-null value to the checks below.
                val purposeConsents =context1.getString("IABTCF_PurposeConsents","")

                val vendorConsents = context1.getString("IABTCF_VendorConsents","")
                val vendorLegitimateInterests =context1.getString("IABTCF_VendorLegitimateInterests","")
                val purposeLegitimateInterests =context1.getString("IABTCF_PurposeLegitimateInterests","")

                // Both vendor flags are computed once and reused for every purpose in the check
                // below.
                val vendorConsent =nv8.a(755,vendorConsents)
                val vendorLegitimateInterest =nv8.a(755,vendorLegitimateInterests)
            
                // Purposes 1, 3 and 4 need consent; purposes 2, 7, 9 and 10 need consent or legitimate interest, each together with vendor 755.
                val res=arrayListOf(1,3,4).all { nv8.a(it, purposeConsents) }&&vendorConsent&&
                    arrayListOf(2,7,9,10).all { nv8.a(it,purposeLegitimateInterests)&&vendorLegitimateInterest || nv8.a(it, purposeConsents) && vendorConsent }
            
                // A failed consent check turns collection off and returns, so the preference stage
                // is skipped.
                if(!res){
                    setCrashlyticsEnabled(false)
                    return
                }
                
            }
            // `comp1.a` is used as the preference key and `comp1.b` as its default; both are cast
            // at each use.
            val comp1=sm3.o
            val sharedPreferences=pi7.a(context)
            
            
            // The branch taken depends on how the requested Boolean type compares with each
            // `ClassReferences.a` result; an exception from any branch, including an unsupported
            // type or a failed cast, yields the default `comp1.b` instead.
            val alw = try {
                val yj = ClassReferences.a(Boolean::class.javaObjectType)
                val value: Any? = if (yj == ClassReferences.a(Int::class.java)) {
                    try {
                        sharedPreferences.getInt(comp1.a as String, comp1.b as Int)
                    } catch (e: ClassCastException) {
                        // When the stored value is not an Int, it is read as a String and parsed
                        // with `IntParser.j`; an absent string or a null parse result gives the
                        // default.
                        val opt=sharedPreferences.getString(comp1.a as String, null)
                        opt?.let { IntParser.j(it) } ?: comp1.b as Int
                    }
                } else if (yj == ClassReferences.a(Long::class.java)) {
                    sharedPreferences.getLong(comp1.a as String, comp1.b as Long)
                } else if (yj == ClassReferences.a(Boolean::class.java)) {
                    sharedPreferences.getBoolean(comp1.a as String, comp1.b as Boolean)
                } else if (yj == ClassReferences.a(String::class.java)) {
                    sharedPreferences.getString(comp1.a as String, comp1.b as String?)
                } else {
                    throw IllegalStateException(
                        "Unsupported type for key: " + comp1.a as String
                    )
                }
                value as Boolean
            } catch (e: Exception) {
                comp1.b
            }
                    
            // If the first flag is false, collection is disabled without reading the second
            // preference.
            if(alw as Boolean){

                val comp2=rm3.o
                val sharedPreferences2=pi7.a(context)

                // Same typed read and default fallback as above, applied to `rm3.o`.
                val stored = try {
                val yj = ClassReferences.a(Boolean::class.javaObjectType)
                val value: Any? = if (yj == ClassReferences.a(Int::class.java)) {
                    try {
                        sharedPreferences2.getInt(comp2.a as String, comp2.b as Int)
                    } catch (e: ClassCastException) {
                    val opt=sharedPreferences2.getString(comp2.a as String, null)
                    opt?.let { IntParser.j(it) } ?: comp2.b as Int
                    }
                } else if (yj == ClassReferences.a(Long::class.java)) {
                    sharedPreferences2.getLong(comp2.a as String, comp2.b as Long)
                } else if (yj == ClassReferences.a(Boolean::class.java)) {
                    sharedPreferences2.getBoolean(comp2.a as String, comp2.b as Boolean)
                } else if (yj == ClassReferences.a(String::class.java)) {
                    sharedPreferences2.getString(comp2.a as String, comp2.b as String?)
                } else {
                    throw IllegalStateException(
                        "Unsupported type for key: " + comp2.a as String
                    )
                }
                value as Boolean
            } catch (e: Exception) {
                comp2.b
            }
                        
                // The second flag is inverted: a stored true disables collection and a stored
                // false enables it.
                setCrashlyticsEnabled(!(stored as Boolean))
                        
            }else setCrashlyticsEnabled(false)
            
        }
        
        /**
         * Does nothing while `analytics` is null, so Crashlytics is left as it is until analytics
         * is set. Otherwise it sets Crashlytics collection and passes a `u87` built from the same
         * flag to the analytics client's `c`.
         */
        fun setCrashlyticsEnabled(e:Boolean){
            if(analytics==null)return
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(e)
            val client = analytics!!.a
            client.c(u87(client,e))
        }
        /**
         * Logs a "screen_view" event whose "screen_name" parameter is `s`; for example,
         * `trackScreen("Settings")` sends screen_name=Settings. It does nothing while `analytics`
         * is null.
         */
        fun trackScreen(s:String){
            if(analytics==null)return
            val bundle=Bundle()
            bundle.putString("screen_name",s)
            analytics?.logEvent("screen_view",bundle)
        }
        
        /**
         * Each `s10` pair gives the horizontal value first (-1 start, 0 centre, 1 end) and the
         * vertical value second, which is 1 for the TOP_ constants and -1 for the BOTTOM_ ones.
         */
        val TOP_LEFT=s10(-1.0f,1.0f)

        val TOP_RIGHT=s10(1.0f,1.0f)
        val TOP_CENTER=s10(0.0f,1.0f)
        
        val CENTER_LEFT=s10(-1.0f,0.0f)

        val CENTER=s10(0.0f,0.0f)

        val CENTER_RIGHT=s10(1.0f,0.0f)

        
        val BOTTOM_LEFT=s10(-1.0f,-1.0f)

        val BOTTOM_RIGHT=s10(1.0f,-1.0f)
        val BOTTOM_CENTER=s10(0.0f,-1.0f)

        /**
         * One-axis counterparts with the same -1, 0, 1 scale; the HALF names use `HorizontalBias`
         * and the QUARTER names use `VerticalBias`.
         */
        val START_HALF=HorizontalBias(-1.0f)
        val START_QUARTER=VerticalBias(-1.0f)
        val CENTER_QUARTER=VerticalBias(0.0f)
        val CENTER_HALF=HorizontalBias(0.0f)
        val END_HALF=HorizontalBias(1.0f)
        val END_QUARTER=VerticalBias(1.0f)
        
        /**
         * Both arguments must be `vx1`, or the casts throw. When `beginIndex` is empty, `endIndex`
         * comes back as it was.
         */
        fun mergeInto(endIndex: Any?, beginIndex: Any?): dramerex.vx1 {
            var merged = endIndex as dramerex.vx1
            val other = beginIndex as dramerex.vx1
            if (!other.isEmpty()) {
                // When `d()` is false, the result of `f()` replaces `merged` before `a(other)` is
                // applied, and that replacement is what gets returned.
                if (!merged.d()) {
                    merged = merged.f()
                }
                merged.a(other)
            }
            return merged
        }
        
    }
    /**
     * The `l22` argument is not read; this constructor only fixes kind 18.
     */
    constructor(b:l22):this(18)
    /**
     * Fixes kind 21. The `opt*` reads return defaults instead of throwing when a key is missing,
     * and their results are not stored.
     */
    constructor(rawJson:JSONObject):this(21) {
        
      rawJson.optString("billingPeriod")
      rawJson.optString("priceCurrencyCode")
      rawJson.optString("formattedPrice")
      rawJson.optLong("priceAmountMicros")
      rawJson.optInt("recurrenceMode")
      rawJson.optInt("billingCycleCount")
    }
    /**
     * Maps 0 through 9 to format constants; any other id produces null, which the elvis turns into
     * UNRECOGNIZED. For example, `getAt(2)` gives FORMAT_INTERSTITIAL and `getAt(42)` gives
     * UNRECOGNIZED.
     */
    override fun getAt(id:Int):Any?{
    return when(id){
        0->dramerex.x31.FORMAT_UNKNOWN
        1->dramerex.x31.FORMAT_BANNER
        2->dramerex.x31.FORMAT_INTERSTITIAL
        3->dramerex.x31.FORMAT_REWARDED
        4->dramerex.x31.FORMAT_REWARDED_INTERSTITIAL
        5->dramerex.x31.FORMAT_APP_OPEN
        6->dramerex.x31.FORMAT_NATIVE
        7->dramerex.x31.FORMAT_ICON
        8->dramerex.x31.FORMAT_SWIPEABLE_INTERSTITIAL
        9->dramerex.x31.FORMAT_SQUEEZEBACK
        else->null
    }?:dramerex.x31.UNRECOGNIZED
}
    /**
     * Always false, whatever the argument.
     */
    override fun isSkippable(line: c03):Boolean=false

    /**
     * A fixed version number, independent of `kind`.
     */
    override fun getVersion():Int=8

    /**
     * Swaps the two fields so that `a` becomes x and `b` becomes y; mode 1 also mirrors x as 1
     * minus it. With a=0.25 and b=0.6, mode 1 gives (0.75, 0.6) and any other mode gives (0.25,
     * 0.6).
     */
    override fun getPoint(endIndex: yy2,beginIndex:Int):PointF{
        val px = endIndex.b
        val py = endIndex.a
        return if (beginIndex==1)
            PointF(1 - py, px)
        else
            PointF(py, px)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(transformation:String,provider:Provider?):Any{
        // A non-null provider is passed to `Cipher.getInstance`; otherwise the default provider
        // lookup is used. Lookup failures propagate as the declared exceptions.
        return provider?.let{Cipher.getInstance(transformation,it)} ?: Cipher.getInstance(transformation)
    }
    /**
     * Builds `he4` from a settings object, taking a default for every optional field. "features"
     * is the only required key: `getJSONObject` throws JSONException when it is missing.
     */
    @Throws(JSONException::class)
    override fun parseSettings(settingsSource:xk0,rawJson:JSONObject):he4 {
        val settingsVersion = rawJson.optInt("settings_version", 0)
        // The default is 3600, which feeds the expiry calculation below when "expires_at" is
        // absent.
        val cacheDuration = rawJson.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =rawJson.optDouble( "on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =rawJson.optDouble("on_demand_backoff_base", 1.2)
        val maxOnDemandExceptions =rawJson.optInt("on_demand_backoff_step_duration_seconds", 60)
        // When there is no "session" object, an empty JSONObject supplies the default of 8, so
        // both branches produce a `kb0` with the same shape.
        val sessionData = if (rawJson.has("session"))
            kb0(rawJson.getJSONObject("session").optInt("max_custom_exception_events", 8), false)
        else 
            kb0(JSONObject().optInt("max_custom_exception_events", 8), false)
        
        val featuresJson = rawJson.getJSONObject("features")
        val features = fe4(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false),0
        )
        // `1000L` makes the product a Long, so large durations do not overflow Int. With the
        // default 3600 the expiry is now plus 3,600,000 ms.
        val expiresAtMillis = if (rawJson.has("expires_at")) rawJson.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
        
        // A missing "profiling" object falls back to heap dump collection false, the same as a
        // present object without that key.
        val prof = if (rawJson.has("profiling"))
            ge4(rawJson.getJSONObject("profiling").optBoolean("heap_dump_collection_enabled", false))
        else 
             ge4(JSONObject().optBoolean("heap_dump_collection_enabled", false))
        
        return he4(expiresAtMillis, sessionData, features, onDemandUploadRatePerMinute, onDemandBackoffBase, maxOnDemandExceptions, prof)
    }
    /**
     * The third argument is a length counted from `beginIndex`, not an end index. For example,
     * (bytes, 2, 3) copies indices 2, 3 and 4, and a range past the array's end is padded with
     * zeros by `copyOfRange`.
     */
    override fun copyRange(endIndex: ByteArray,beginIndex:Int,end:Int):ByteArray
        =Arrays.copyOfRange(endIndex,beginIndex,end+beginIndex)
    /**
     * Always false, so no measurable is skipped here.
     */
    override fun shouldSkip(line: gz1,measurable2: sg2):Boolean=false
    /**
     * Requires `endIndex.F.e` to be a `p93`, or the casts throw. The sample time is first
     * transformed by `R0`, and that result, not the raw time, is written through `a1`.
     */
    override fun writeSample(endIndex:sg2,beginIndex:Long,byteBuffer:gz1,trackType:Int,isSample:Boolean){
        val transformedSampleTimeUs = (endIndex.F.e as p93).R0(beginIndex)
        (endIndex.F.e as p93).a1(p93.a0, transformedSampleTimeUs, byteBuffer, 1, isSample)
    }


    /**
     * Pairs each class with the shared `a` object of its counterpart by calling `endIndex.a` once
     * per pair. Adding a type means adding one such line.
     */
    fun registerEncoders(endIndex: cf1){
        
        endIndex.a(uo8::class.java,yx7.a)
        endIndex.a(d09::class.java,uf8.a)
        endIndex.a(xo8::class.java,dy7.a)
        endIndex.a(qp8::class.java,ny7.a)
        endIndex.a(kp8::class.java,iy7.a)
        endIndex.a(np8::class.java,ry7.a)
        endIndex.a(xj8::class.java,yr7.a)
        endIndex.a(uj8::class.java,tr7.a)
        endIndex.a(en8::class.java,fw7.a)
        endIndex.a(ty8::class.java, jd8.a)
        endIndex.a(sj8::class.java,nr7.a)
        endIndex.a(oj8::class.java,ir7.a)
        endIndex.a(ft8::class.java,k58.a)
        endIndex.a(t29::class.java,ru7.a)
        endIndex.a(km8::class.java,ev7.a)
        endIndex.a(ll8::class.java,lu7.a)
        endIndex.a(ht8::class.java,q58.a)
        endIndex.a(sx8::class.java,vc8.a)
        endIndex.a(ly8::class.java,bd8.a)
        endIndex.a(lx8::class.java,rc8.a)
        endIndex.a(bq8::class.java,qz7.a)
        endIndex.a(q29::class.java,nn7.a)
        endIndex.a(eq8::class.java,uz7.a)
        endIndex.a(du8::class.java,c78.a)
        endIndex.a(lu8::class.java,q78.a)
        endIndex.a(ju8::class.java,m78.a)
        endIndex.a(gu8::class.java,i78.a)
        endIndex.a(sv8::class.java,g98.a)
        endIndex.a(uv8::class.java,k98.a)
        endIndex.a(aw8::class.java,s98.a)
        endIndex.a(xv8::class.java,p98.a)
        endIndex.a(zp8::class.java,mz7.a)
        endIndex.a(dw8::class.java,v98.a)
        endIndex.a(fw8::class.java,la8.a)
        endIndex.a(hw8::class.java,qa8.a)
        endIndex.a(kw8::class.java,wa8.a)
        endIndex.a(vw8::class.java,ib8.a)
        endIndex.a(tw8::class.java,nb8.a)
        endIndex.a(qv8::class.java,m88.a)
        endIndex.a(un8::class.java,yw7.a)
        endIndex.a(lv8::class.java,v88.a)
        endIndex.a(yu8::class.java,r88.a)
        endIndex.a(nv8::class.java,b98.a)
        endIndex.a(py8::class.java,fd8.a)
        endIndex.a(z09::class.java,ng8.a)
        endIndex.a(rh8::class.java,po7.a)
        endIndex.a(jh8::class.java,do7.a)
        endIndex.a(gh8::class.java,xn7.a)
        endIndex.a(nh8::class.java,jo7.a)
        endIndex.a(yh8::class.java,cp7.a)
        endIndex.a(vh8::class.java,vo7.a)
        endIndex.a(ai8::class.java,ip7.a)
        endIndex.a(pi8::class.java,mp7.a)
        endIndex.a(ui8::class.java,rp7.a)
        endIndex.a(yi8::class.java,hq7.a)
        endIndex.a(aj8::class.java,mq7.a)
        endIndex.a(bf7::class.java,wm7.a)
        endIndex.a(mf7::class.java,en7.a)
        endIndex.a(hf7::class.java,an7.a)
        endIndex.a(nn8::class.java,rw7.a)
        endIndex.a(ak8::class.java,ds7.a)
        endIndex.a(t87::class.java,wf7.a)
        endIndex.a(q87::class.java,lg7.a)
        endIndex.a(fl8::class.java,zt7.a)
        endIndex.a(b97::class.java,sg7.a)
        endIndex.a(x87::class.java,wg7.a)
        endIndex.a(qa7::class.java,ri7.a)
        endIndex.a(na7::class.java,wi7.a)
        endIndex.a(j97::class.java,bh7.a)
        endIndex.a(f97::class.java,fh7.a)
        endIndex.a(bc7::class.java,mj7.a)
        endIndex.a(jb7::class.java,oj7.a)
        endIndex.a(qc7::class.java,bk7.a)
        endIndex.a(lc7::class.java,ek7.a)
        endIndex.a(we7::class.java,mm7.a)
        endIndex.a(qe7::class.java,sm7.a)
        endIndex.a(wc7::class.java,ik7.a)
        endIndex.a(tc7::class.java,zk7.a)
        endIndex.a(dd7::class.java,dl7.a)
        endIndex.a(ad7::class.java,il7.a)
        endIndex.a(d29::class.java,td8.a)
        endIndex.a(l19::class.java,is7.a)
        endIndex.a(v19::class.java,iz7.a)
        endIndex.a(t19::class.java,ez7.a)
        endIndex.a(o19::class.java,vu7.a)
        endIndex.a(a29::class.java,qd8.a)
        endIndex.a(y19::class.java,nd8.a)
        endIndex.a(g29::class.java,yd8.a)
        endIndex.a(r19::class.java,jw7.a)
        endIndex.a(o29::class.java,rg8.a)
        endIndex.a(l29::class.java,vg8.a)
        endIndex.a(i29::class.java,pg8.a)
        endIndex.a(yy8::class.java,ge8.a)
        endIndex.a(jn8::class.java,nw7.a)
        endIndex.a(yn8::class.java,dx7.a)
        endIndex.a(dh8::class.java,tn7.a)
        endIndex.a(om8::class.java,qv7.a)
        endIndex.a(rn8::class.java,vw7.a)
        endIndex.a(hl8::class.java,fu7.a)
        endIndex.a(hk8::class.java,ts7.a)
        endIndex.a(kk8::class.java,zs7.a)
        endIndex.a(ek8::class.java,os7.a)
        endIndex.a(nk8::class.java,dt7.a)
        endIndex.a(wp8::class.java,yy7.a)
        endIndex.a(tp8::class.java,vy7.a)
        endIndex.a(n87::class.java,rf7.a)
        endIndex.a(n09::class.java,eg8.a)
        endIndex.a(v09::class.java,ig8.a)
        endIndex.a(r09::class.java,gg8.a)
        endIndex.a(zg8::class.java,jn7.a)
        endIndex.a(lj8::class.java,dr7.a)
        endIndex.a(ij8::class.java,yq7.a)
        endIndex.a(ej8::class.java,sq7.a)
        endIndex.a(ws8::class.java, i48.a)
        endIndex.a(ct8::class.java, t48.a)
        endIndex.a(at8::class.java, p48.a)
        endIndex.a(ka7::class.java,hi7.a)
        endIndex.a(re3::class.java,mi7.a)
        endIndex.a(kt8::class.java, u58.a)
        endIndex.a(tt8::class.java, k68.a)
        endIndex.a(nt8::class.java, z58.a)
        endIndex.a(qt8::class.java, e68.a)
        endIndex.a(xa7::class.java,aj7.a)
        endIndex.a(ua7::class.java,cj7.a)
        endIndex.a(kz8::class.java,gf8.a)
        endIndex.a(iz8::class.java,df8.a)
        endIndex.a(h09::class.java,xf8.a)
        endIndex.a(k09::class.java,ag8.a)
        endIndex.a(pu8::class.java,w78.a)
        endIndex.a(xx6::class.java,i88.a)
        endIndex.a(su8::class.java,b88.a)
        endIndex.a(uu8::class.java,f88.a)
        endIndex.a(vm8::class.java,bw7.a)
        endIndex.a(ic7::class.java,tj7.a)
        endIndex.a(fc7::class.java,yj7.a)
        endIndex.a(rm8::class.java,wv7.a)
        endIndex.a(ol8::class.java,av7.a)
        endIndex.a(vt8::class.java, o68.a)
        endIndex.a(bu8::class.java, y68.a)
        endIndex.a(xt8::class.java, s68.a)
        endIndex.a(db7::class.java,gj7.a)
        endIndex.a(ab7::class.java,jj7.a)
        endIndex.a(pr8::class.java, l28.a)
        endIndex.a(sr8::class.java, q28.a)
        endIndex.a(ur8::class.java, u28.a)
        endIndex.a(y97::class.java,sh7.a)
        endIndex.a(u97::class.java,wh7.a)
        endIndex.a(ir8::class.java, z18.a)
        endIndex.a(kr8::class.java, c28.a)
        endIndex.a(mr8::class.java, h28.a)
        endIndex.a(q97::class.java,jh7.a)
        endIndex.a(o97::class.java,oh7.a)
        endIndex.a(yr8::class.java, z28.a)
        endIndex.a(zr8::class.java, e38.a)
        endIndex.a(ks8::class.java, j38.a)
        endIndex.a(ms8::class.java, p38.a)
        endIndex.a(ga7::class.java,ai7.a)
        endIndex.a(ca7::class.java,ei7.a)
        endIndex.a(cz8::class.java,je8.a)
        endIndex.a(zy8::class.java,ne8.a)
        endIndex.a(co8::class.java,hx7.a)
        endIndex.a(io8::class.java,rx7.a)
        endIndex.a(fo8::class.java,nx7.a)
        endIndex.a(lz5::class.java,ux7.a)
        endIndex.a(xw8::class.java, sb8.a)
        endIndex.a(zw8::class.java, wb8.a)
        endIndex.a(td7::class.java,vl7.a)
        endIndex.a(qd7::class.java,zl7.a)
        endIndex.a(oz8::class.java,jf8.a)
        endIndex.a(nw8::class.java, za8.a)
        endIndex.a(qw8::class.java, db8.a)
        endIndex.a(ld7::class.java,nl7.a)
        endIndex.a(hd7::class.java,rl7.a)
        endIndex.a(gz8::class.java,qe8.a)
        endIndex.a(fr8::class.java, n08.a)
        endIndex.a(dr8::class.java, u18.a)
        endIndex.a(vq8::class.java, j18.a)
        endIndex.a(tq8::class.java, e18.a)
        endIndex.a(xq8::class.java, n18.a)
        endIndex.a(ar8::class.java, r18.a)
        endIndex.a(qq8::class.java, a18.a)
        endIndex.a(hq8::class.java, j08.a)
        endIndex.a(nq8::class.java, w08.a)
        endIndex.a(jq8::class.java, s08.a)
        endIndex.a(qs8::class.java, y38.a)
        endIndex.a(wk8::class.java,rt7.a)
        endIndex.a(os8::class.java, t38.a)
        endIndex.a(ts8::class.java, c48.a)
        endIndex.a(tk8::class.java,mt7.a)
        endIndex.a(zk8::class.java,vt7.a)
        endIndex.a(vy8::class.java,de8.a)
        endIndex.a(bx8::class.java,bc8.a)
        endIndex.a(wz8::class.java,sf8.a)
        endIndex.a(fx8::class.java,mc8.a)
        endIndex.a(dx8::class.java,gc8.a)
        endIndex.a(sz8::class.java,mf8.a)
        endIndex.a(ce7::class.java,em7.a)
        endIndex.a(xd7::class.java,hm7.a)
        endIndex.a(uz8::class.java,of8.a)
        endIndex.a(qk8::class.java,gt7.a)
        
    }
    
    /**
     * Asks the `g8` for an Executor under the (`m45`, `Executor`) qualifier, then wraps it in
     * `gh1`. A result that is not an Executor throws ClassCastException.
     */
    override fun provideExecutor(context: g8):Any=gh1((context.l(ls3(m45::class.java, Executor::class.java))) as Executor)

    /**
     * Returns true when `x()` is null or its `d` is false, and false only when `d` is true.
     */
    override fun isVisible(sg:sg2):Boolean{
        val type = sg.x()
        return !(type?.d?:false)
    }
    /**
     * The three calls are nested, with false passed as the second argument of `qu7.d`; the result
     * is whatever `yt7.f` returns.
     */
    override fun isEnabled(c:c03):Boolean{
        
        return yt7.f(qu7.d(fy8.f(c),false))
        
    }
    /**
     * Delegates entirely to `g92.b`.
     */
    override fun isEqual(endIndex:Any?,beginIndex:Any?):Boolean=g92.b(endIndex,beginIndex)
    /**
     * Returns the view-tree tag id used for the ViewModelStoreOwner, a fixed resource value.
     */
    override fun getViewModelStoreOwnerId():Int=R.id.view_tree_view_model_store_owner


    /**
     * The blocks come from the `jobs` list, which is handed to `x01` and read only after
     * `beginIndex.a` returns. Each entry must be a `us1` and is called in list order.
     */
    suspend fun collectAll(endIndex:List<Any?>,beginIndex:c11){
        val jobs = ArrayList<Any?>()
        beginIndex.a(x01(endIndex,jobs, null,0))
        // `res.a` holds the first failure, or stays null if no block fails.
        val res=jv3()
        // Every collected block runs; failures are combined into the first one as suppressed exceptions.
        jobs.forEach {
            try{
                (it as us1)()
            }
            catch(e:Throwable){
                // A later failure is passed with the first one to `a09.a`, and `res.a` keeps
                // pointing at the first throwable.
                res.a = res.a?.let { f ->
                    
                a09.a(f as Throwable, e)
                    f
                } ?: e
            }
        }
        // The throw comes only after every block has run; with no failure the function returns
        // normally.
        res.a?.let{throw(it as Throwable)}
    }
}
