/*
 * Copies a FlowHolder's parser settings into final fields and, on the way, assembles the tables an
 * inline parser uses. The factory list is the configured factories followed by one registry
 * factory per enabled block type. Delimiter processors are keyed by their character, with the two
 * emphasis handlers registered before the configured ones. Inline parsers are keyed by the
 * character that triggers them, and a BitSet marks each character that begins inline syntax.
 */
package markdown.text;

import app.security.VersatileAdapter;

import app.transport.FlowHolder;

import delimiter.DelimiterHandler;

import inline.AutolinkParser;
import inline.BacktickParser;
import inline.BackslashParser;
import inline.EmphasisDelimiter;
import inline.EntityParser;
import inline.HtmlInlineParser;
import inline.InlineParserBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.commonmark.parser.IncludeSourceSpans;

import parsing.BlockParserRegistry;
import parsing.Delimiters;

/**
 * Takes over the parser configuration and computes the characters that start inline syntax.
 */
public final class InlineParserSpecialChars {

    /**
     * Creates the parser state from its configuration.
     *
     * @param context The parser configuration.
     */
    public InlineParserSpecialChars(FlowHolder context) {
        // The casts require the configuration to hold an ArrayList and a LinkedHashSet here; any
        // other type fails with a ClassCastException.
        ArrayList inlineContentParserFactories = (ArrayList) context.parserFactories;
        Set customBlockNodes = (LinkedHashSet) context.blockTypes;

        LinkedHashSet alwaysIncluded = BlockParserRegistry.coreBlockTypes;

        // Configured factories plus the registered factory for each enabled node type.
        ArrayList inlineContentParserFactories1 = new ArrayList<>();
        inlineContentParserFactories1.addAll(inlineContentParserFactories);
        // The set keeps insertion order, so factories for enabled types follow the configured ones
        // in the order those types were added.
        for (Class customBlockNodeClass : (Set<Class>) customBlockNodes) {
            inlineContentParserFactories1.add(BlockParserRegistry.factoriesByType.get(customBlockNodeClass));
        }

        this.specialCharMap = inlineContentParserFactories1;
        this.context = new VersatileAdapter(21);
        // The delimiters field takes the configured post-processors, while bracketSet takes the
        // configured delimiter processors.
        this.delimiters = (ArrayList) context.postProcessors;
        this.bracketSet = (ArrayList) context.delimiterProcessors;
        this.includeSourceSpans = (IncludeSourceSpans) context.includeSourceSpans;
        new LinkedHashMap<>();

        // Delimiter processors by character: the built-in `*` and `_`, then the configured ones.
        HashMap delimiterMap = new HashMap<>();
        List delimiterProcessors = (List) Arrays.asList(new DelimiterHandler[]{new EmphasisDelimiter('*'), new EmphasisDelimiter('_')});
        // Order matters: the built-in emphasis processors enter the map before the configured ones
        // taken from bracketSet.
        Delimiters.addProcessors(delimiterProcessors, delimiterMap);
        Delimiters.addProcessors(this.bracketSet, delimiterMap);

        HashMap inlineParsers = new HashMap<>();
        inlineParsers.put('\\', Collections.singletonList(new BackslashParser()));
        inlineParsers.put('`', Collections.singletonList(new BacktickParser()));
        inlineParsers.put('&', Collections.singletonList(new EntityParser()));
        // `<` has two candidates, tried in list order: autolink first, then inline HTML.
        inlineParsers.put('<', Arrays.asList(new InlineParserBase[]{new AutolinkParser(), new HtmlInlineParser()}));

        Set inlineParserChars = inlineParsers.keySet();
        Set delimiterChars = delimiterMap.keySet();

        // Characters that start a delimiter run or an inline construct; the set is not kept.
        BitSet bitSet = new BitSet();
        // Each bit index is the character's code; for example, '*' sets bit 42 and '_' sets bit
        // 95.
        for (Character c : (Set<Character>) delimiterChars) {
            bitSet.set(c);
        }
        for (Character c : (Set<Character>) inlineParserChars) {
            bitSet.set(c);
        }
        // These four characters are marked even though neither map registers a handler for them.
        bitSet.set('[');
        bitSet.set(']');
        bitSet.set('!');
        bitSet.set('\n');
    }

    public final ArrayList specialCharMap;

    public final VersatileAdapter context;

    public final ArrayList delimiters;

    public final ArrayList bracketSet;

    public final IncludeSourceSpans includeSourceSpans;

}
