/*
 * Produces default values for a set of providers, and the byte chosen at construction selects
 * which value invoke returns. Some cases throw IllegalStateException for a local reported as not
 * present, some return singletons, constants or null, and others build a fresh object on every
 * call, such as a random UUID, a new registry or a list of surface combinations. Case 28 builds a
 * serial descriptor for the kotlin.Unit object. No result is stored in this object between calls.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class DefaultProviderFactory implements Callback2 {
   /**
    * Selects the case in invoke; numbers outside 0 to 28 reach the default branch, which returns a
    * new EmptyProvider.
    */
   public final byte type;

   /**
    * kType is not read; this constructor always selects case 28, the kotlin.Unit descriptor.
    */
   public DefaultProviderFactory(TypeToken kType) {
      this.type = 28;
   }

   public DefaultProviderFactory(byte type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      byte type = this.type;
      ConfigType priv = ConfigType.PRIV;
      switch (type) {
         // Cases 0, 5, 17 and 20 always throw, and each message names a local that is reported as
         // not present.
         case 0:
            throw new IllegalStateException("CompositionLocal LocalOwner not present");
         case 1:
            throw CommonUtils.illegalState("Unexpected call to default provider");
         case 2:
            return Boolean.TRUE;
         case 3: {
            SafeLazy table = SurfaceCombinations.TABLE;
            ArrayList combinations = new ArrayList();
            // Case 3 starts with two single-surface PRIV combinations, 1080p and then 720p, both
            // at the default size spec.
            SurfaceCombination first = new SurfaceCombination();
            ConfigSize fullHd = ConfigSize.S1080P_16_9;
            SizeSpec size = SurfaceSizes.DEFAULT;
            first.add(SurfaceConfigs.create(priv, fullHd, size));
            combinations.add(first);
            SurfaceCombination second = new SurfaceCombination();
            ConfigSize hd = ConfigSize.S720P_16_9;
            second.add(SurfaceConfigs.create(priv, hd, size));
            combinations.add(second);
            ConfigSize maximum = ConfigSize.MAXIMUM_16_9;
            // The rest are appended from combine in this order: 1080p with maximum, UHD, 1440p and
            // 1080p; then 720p with maximum, UHD and 1080p; then two 4:3 pairs.
            combinations.addAll(SurfaceCombinations.combine(fullHd, maximum));
            ConfigSize uhd = ConfigSize.UHD;
            combinations.addAll(SurfaceCombinations.combine(fullHd, uhd));
            combinations.addAll(SurfaceCombinations.combine(fullHd, ConfigSize.S1440P_16_9));
            combinations.addAll(SurfaceCombinations.combine(fullHd, fullHd));
            combinations.addAll(SurfaceCombinations.combine(hd, maximum));
            combinations.addAll(SurfaceCombinations.combine(hd, uhd));
            combinations.addAll(SurfaceCombinations.combine(hd, fullHd));
            ConfigSize vga = ConfigSize.X_VGA;
            ConfigSize maximum43 = ConfigSize.MAXIMUM_4_3;
            combinations.addAll(SurfaceCombinations.combine(vga, maximum43));
            combinations.addAll(SurfaceCombinations.combine(ConfigSize.S1080P_4_3, maximum43));
            return combinations;
         }
         case 4: {
            ArrayList combinations = new ArrayList();
            // Case 4 builds combinations of two or three surfaces, each starting with a 1080p PRIV
            // surface at the default size.
            SurfaceCombination first = new SurfaceCombination();
            ConfigSize fullHd = ConfigSize.S1080P_16_9;
            SizeSpec size = SurfaceSizes.DEFAULT;
            first.add(SurfaceConfigs.create(priv, fullHd, size));
            first.add(SurfaceConfigs.create(priv, fullHd, size));
            // The list and first go to addAndCreate, whose result becomes the second combination;
            // second, third and fourth are added to the list here.
            SurfaceCombination second = CommonUtils.addAndCreate(combinations, first);
            second.add(SurfaceConfigs.create(priv, fullHd, size));
            // Second pairs 1080p with 1440p, third pairs it with UHD, and fourth places a YUV
            // 1080p surface between two PRIV ones.
            second.add(SurfaceConfigs.create(priv, ConfigSize.S1440P_16_9, size));
            combinations.add(second);
            SurfaceCombination third = new SurfaceCombination();
            third.add(SurfaceConfigs.create(priv, fullHd, size));
            third.add(SurfaceConfigs.create(priv, ConfigSize.UHD, size));
            combinations.add(third);
            SurfaceCombination fourth = new SurfaceCombination();
            fourth.add(SurfaceConfigs.create(priv, fullHd, size));
            fourth.add(SurfaceConfigs.create(ConfigType.YUV, fullHd, size));
            fourth.add(SurfaceConfigs.create(priv, fullHd, size));
            combinations.add(fourth);
            return combinations;
         }
         case 5:
            throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
         case 6: {
            CompositionLocal inputLocal = InputLocals.LOCAL_INPUT;
            return DefaultInput.INSTANCE;
         }
         case 7:
            return null;
         case 8:
            return new DpValue(48.0F);
         case 9:
            return FirstLocalDefault.INSTANCE;
         case 10:
            return SecondLocalDefault.INSTANCE;
         case 11:
            return ThirdLocalDefault.INSTANCE;
         case 12:
            return FourthLocalDefault.INSTANCE;
         case 13:
            return FifthLocalDefault.INSTANCE;
         case 14:
            // Exact, case-sensitive match on Build.BRAND, boxed to a Boolean.
            return Build.BRAND.equals("google");
         case 15:
            return new NodeConstructor(3);
         case 16:
            return null;
         case 17:
            throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
         case 18:
            return null;
         case 19: {
            CompositionLocal ownerLocal = OwnerLocals.LOCAL_OWNER;
            return NoOpOwner.INSTANCE;
         }
         case 20:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         case 21:
            // A new mutable state holding 0 dp is made on each call, so two calls return separate
            // states.
            return MutableStates.mutableStateOf(new DpValue(0.0F));
         case 22:
            return Boolean.FALSE;
         case 23: {
            // Builds an event flow over a new channel with fresh suspend and default policies.
            Channel channel = Channels.create(-1);
            SuspendPolicy suspendPolicy = new SuspendPolicy();
            DefaultPolicy defaultPolicy = new DefaultPolicy();
            ContextHolder context = ContextHolder.INSTANCE;
            return new EventFlow(channel, suspendPolicy, defaultPolicy);
         }
         case 24:
            // Each invocation yields a newly generated random identifier.
            return UUID.randomUUID();
         case 25:
            return new StateRegistry();
         case 26: {
            // Registers one factory for RegistryState and returns whatever the builder produces.
            InitializerBuilder builder = new InitializerBuilder((byte)21);
            InitializerFactory factory = new InitializerFactory((byte)12);
            builder.addInitializer(ClassReferences.of(RegistryState.class), factory);
            return builder.build();
         }
         case 27:
            return EmptyState.INSTANCE;
         case 28: {
            // Because kind is fixed to OBJECT, the CLASS check is false, and the descriptor is
            // returned whenever isBlank reports the name as non-blank.
            DescriptorKind kind = DescriptorKind.OBJECT;
            int classFlag = 0;
            Descriptor[] typeParameters = new Descriptor[0];
            if (!TextChecks.isBlank("kotlin.Unit")) {
               if ((kind == DescriptorKind.CLASS ? 1 : classFlag) == 0) {
                  DescriptorBuilder builder = new DescriptorBuilder("kotlin.Unit");
                  // The builder is new and nothing is added to it here, so elementCount is its
                  // initial size.
                  int elementCount = builder.elementNames.size();
                  List parameters = ArrayUtils.toList(typeParameters);
                  return new DescriptorImpl("kotlin.Unit", kind, elementCount, parameters, builder);
               }

               Failures.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
               return null;
            }

            Failures.illegalArgument("Blank serial names are prohibited");
            return null;
         }
         default:
            return new EmptyProvider();
      }
   }
}
