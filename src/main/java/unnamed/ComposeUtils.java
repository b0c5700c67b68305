/*
 * Holds a render step that records change flags and can skip its body, plus a helper that picks
 * the language tag with the highest confidence.
 */
package unnamed;

import java.util.Iterator;

public abstract class ComposeUtils {
    public static final void RenderContent(ComposeModifier composeModifier, ComposeState composeState, ComposeComposer composeComposer, int i) {
        composeComposer.beginGroup(-932836462);
        // The flags are 4 or 2 for a changed or unchanged modifier and 32 or 16 for the state
        // instance, ORed with i. Both unchanged with i 0 gives 18, so the second argument is
        // false; a changed modifier gives 20, which forces a run.
        int i2 = (composeComposer.hasChanged(composeModifier) ? 4 : 2) | i | (composeComposer.hasInstanceChanged(composeState) ? 32 : 16);
        if (composeComposer.shouldRun(i2 & 1, (i2 & 0x13) != 18)) {
            ContentRenderer.render(composeComposer, ContentFactory.create(composeModifier, composeState));
        } else {
            composeComposer.skipGroup();
        }
        UpdateScope scope = composeComposer.finishGroup();
        // A non-null scope gets a GroupRestarter holding the same modifier, state and i.
        if (scope != null) {
            scope.block = new GroupRestarter(composeModifier, composeState, i, (byte) 8);
        }
    }

    public static String getDominantLanguageTag(LanguageList languageList) {
        Iterator it = languageList.iterator();
        float f = 0.0f;
        String language = "und";
        while (it.hasNext()) {
            LanguageEntry languageEntry = (LanguageEntry) it.next();
            // Only a strictly higher confidence replaces the current pick, so ties keep the
            // earlier entry. With no entry above 0 the result stays "und".
            if (!(f >= languageEntry.confidence())) {
                f = languageEntry.confidence();
                language = languageEntry.languageTag();
            }
        }
        return language;
    }
}
