/*
 * A single Function1 class serves many unrelated callbacks: the kind chosen at construction
 * selects which behaviour invoke runs, and first and second carry that behaviour's two captured
 * objects, cast to whatever types that kind expects. invoke either handles a kind inline or passes
 * its argument to one of four helpers, and each helper switches on kind again with its own default
 * branch. Behaviours include future completion, Compose disposable effects and semantics, database
 * row binding and reading, link opening, paged lazy-row content and HTTP header merging. A kind
 * paired with the wrong objects fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.paging.LoadState;
import io.ktor.client.utils.ClientEventsKt;
import io.ktor.events.EventDefinition;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.HeadersImpl;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.StringValues;
import kotlin.Unit;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MultiLambda extends Lambda implements Function1 {
    /**
     * Fixed for the object's life. Every method branches on it, so a kind number must match the
     * types placed in first and second.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor takes (first, kind, second) in that order. super(1) sets the lambda's arity
     * to one argument.
     */
    public MultiLambda(Object obj, int i, Object obj2) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Completion callback that receives the failure cause, or null on normal completion. Kind 0
     * completes a Resumer's future, 16 reports a cancelled HTTP response, 18 removes a posted
     * Runnable, and every other kind (19 via invoke) sends second to a Sink whatever the cause.
     */
    public final void onCompletion(Throwable th) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                // In all three outcomes kind 0 marks the Resumer completed before touching its
                // waiter, even when the waiter is null or its future is already done.
                if (th != null) {
                    // A CancellationException counts as cancellation, not failure. The future is
                    // cancelled with interruption allowed instead of receiving the exception.
                    if (th instanceof CancellationException) {
                        Resumer resumer = (Resumer) obj2;
                        resumer.completed = true;
                        Waiter waiter = resumer.waiter;
                        // tag, waiter and cancellationSignal are cleared only when the future
                        // accepted this outcome. If the future was already finished, cancel
                        // returns false and the references stay.
                        if (waiter != null && waiter.future.cancel(true)) {
                            resumer.tag = null;
                            resumer.waiter = null;
                            resumer.cancellationSignal = null;
                            return;
                        }
                        return;
                    }
                    Resumer resumer2 = (Resumer) obj2;
                    resumer2.completed = true;
                    Waiter waiter2 = resumer2.waiter;
                    if (waiter2 != null && waiter2.future.setException(th)) {
                        resumer2.tag = null;
                        resumer2.waiter = null;
                        resumer2.cancellationSignal = null;
                        return;
                    }
                    return;
                }
                // Normal completion: the value is read from second, a ResultSource, and set as the
                // future's result.
                Resumer resumer3 = (Resumer) obj2;
                Object result = ((ResultSource) obj).getResult();
                resumer3.completed = true;
                Waiter waiter3 = resumer3.waiter;
                if (waiter3 != null && waiter3.future.set(result)) {
                    resumer3.tag = null;
                    resumer3.waiter = null;
                    resumer3.cancellationSignal = null;
                    return;
                }
                return;
            case 16:
                // Only a non-null cause raises the HttpResponseCancelled event on the client
                // monitor, with second as the event argument. Normal completion does nothing.
                if (th != null) {
                    ((ScopeContext) obj2).monitor.raise((EventDefinition) ClientEventsKt.getHttpResponseCancelled(), obj);
                    return;
                }
                return;
            case 18:
                ((HandlerHost) obj2).handler.removeCallbacks((Runnable) obj);
                return;
            default:
                ((Sink) obj2).send(obj);
                return;
        }
    }

    /**
     * Builds the start and disposal logic of a DisposableEffect. Kind 1 ties a ServiceBinding to
     * an owner lifecycle, kind 2 runs one action now and stores another, and every other kind (3
     * via invoke) returns a ListDisposer over first and second.
     */
    public final DisposableResult onDisposableEffect(DisposableEffectScope scope) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                ServiceBinding serviceBinding = (ServiceBinding) obj2;
                Bundle bundle = (Bundle) obj;
                // ownerRef may yield null. Then no observer is registered and the disposer gets
                // NoOpLambda, but the binding's own lifecycle is still advanced below.
                Connection connection = (Connection) serviceBinding.ownerRef.get();
                Lambda layoutCallback;
                if (connection != null) {
                    Listener listener = new Listener(serviceBinding, bundle);
                    Lifecycle lifecycle = connection.getLifecycle();
                    lifecycle.addObserver(listener);
                    layoutCallback = new DisposeLambda(lifecycle, 20, listener);
                } else {
                    layoutCallback = NoOpLambda.INSTANCE;
                }
                // The loop bound is fixed at 2, so startEvents must hold at least two entries, and
                // only the first two are handled.
                Lifecycle.Event[] startEvents = ServiceBinding.startEvents;
                for (int index = 0; index < 2; index++) {
                    Lifecycle.Event event = startEvents[index];
                    // Events are applied in array order, so the binding's lifecycle steps through
                    // the first two entries of startEvents each time this effect starts.
                    serviceBinding.getLifecycle().handleLifecycleEvent(event);
                }
                return new EffectDisposer(layoutCallback, serviceBinding, bundle, 2);
            case 2:
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                ((Function0) obj2).invoke();
                Function0 factory = (Function0) obj;
                return new FunctionDisposer(8, factory);
            default:
                Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
                Registrar registrar = (Registrar) obj2;
                List list = (List) obj;
                return new ListDisposer(registrar, 8, list);
        }
    }

    /**
     * Maps one nine-column cursor row to an object through ArticleFactory.create, passing the
     * columns in index order. Kind 6 decodes columns 0, 1, 2, 4 and 7 with the ArticleDao's
     * adapters. Every other kind (7 via invoke) decodes only column 7 and passes the rest as raw
     * strings.
     */
    public final Object readRow(CursorRow cursorRow) {
        int i = this.kind;
        ZonedDateTime zonedDateTime = null;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 6: {
                Intrinsics.checkNotNullParameter(cursorRow, "cursor");
                ArticleFactory articleFactory = (ArticleFactory) obj2;
                ArticleDao articleDao = (ArticleDao) obj;
                Codec codec = articleDao.mapper.column0Adapter;
                String column0 = cursorRow.getString(0);
                // In this kind, columns 0, 2, 3 and 8 must be non-null. Intrinsics.checkNotNull
                // throws NullPointerException on null, so such a row aborts the read.
                Intrinsics.checkNotNull(column0);
                Object decoded0 = codec.decode(column0);
                String column1 = cursorRow.getString(1);
                Codecs codecs = articleDao.mapper;
                String value1;
                // Optional columns 1 and 4 stay null when the cell is null. Otherwise the
                // adapter's StringValue is unwrapped to its text and then wrapped again in a new
                // StringValue.
                if (column1 != null) {
                    value1 = ((StringValue) codecs.column1Adapter.decode(column1)).value;
                } else {
                    value1 = null;
                }
                StringValue wrapped1 = value1 != null ? new StringValue(value1) : null;
                Codec codec2 = codecs.column2Adapter;
                String column2 = cursorRow.getString(2);
                Intrinsics.checkNotNull(column2);
                Object decoded2 = codec2.decode(column2);
                String column3 = cursorRow.getString(3);
                Intrinsics.checkNotNull(column3);
                String column4 = cursorRow.getString(4);
                String value4;
                if (column4 != null) {
                    value4 = ((StringValue) codecs.column4Adapter.decode(column4)).value;
                } else {
                    value4 = null;
                }
                StringValue wrapped4 = value4 != null ? new StringValue(value4) : null;
                String column5 = cursorRow.getString(5);
                String column6 = cursorRow.getString(6);
                String column7 = cursorRow.getString(7);
                // Column 7 becomes a ZonedDateTime only when present. A null cell yields null
                // through the preset local.
                ZonedDateTime time = column7 != null ? (ZonedDateTime) codecs.column7Adapter.decode(column7) : zonedDateTime;
                String column8 = cursorRow.getString(8);
                Intrinsics.checkNotNull(column8);
                return articleFactory.create(decoded0, wrapped1, decoded2, column3, wrapped4, column5, column6, time, column8);
            }
            default: {
                Intrinsics.checkNotNullParameter(cursorRow, "cursor");
                ArticleFactory articleFactory2 = (ArticleFactory) obj2;
                // Here columns 0, 2, 5 and 8 are required instead, and only column 7 passes
                // through an adapter, taken from second's mapper.
                String column0 = cursorRow.getString(0);
                Intrinsics.checkNotNull(column0);
                String column1 = cursorRow.getString(1);
                String column2 = cursorRow.getString(2);
                Intrinsics.checkNotNull(column2);
                String column3 = cursorRow.getString(3);
                String column4 = cursorRow.getString(4);
                String column5 = cursorRow.getString(5);
                Intrinsics.checkNotNull(column5);
                String column6 = cursorRow.getString(6);
                String column7 = cursorRow.getString(7);
                ZonedDateTime time = column7 != null ? (ZonedDateTime) ((ArticleDao) obj).mapper.column7Adapter.decode(column7) : zonedDateTime;
                String column8 = cursorRow.getString(8);
                Intrinsics.checkNotNull(column8);
                return articleFactory2.create(column0, column1, column2, column3, column4, column5, column6, time, column8);
            }
        }
    }

    /**
     * Fills a clearAndSetSemantics block, mostly from labels or formatters held by a
     * SemanticsSource. Kinds 10 to 13 each set their own description or state. Every other kind
     * (15 via invoke) describes the string in second with describeText.
     */
    public final void applySemantics(SemanticsPropertyReceiver measureArgs) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 10: {
                Intrinsics.checkNotNullParameter(measureArgs, "$this$clearAndSetSemantics");
                ItemData itemData = (ItemData) obj2;
                // With no ItemData nothing is set. Otherwise TextUtils strips the CDATA markers
                // from the title text, a missing subtitle becomes an empty string, and the
                // formatter combines title, subtitle and the type's enum name into the content
                // description.
                if (itemData != null) {
                    TextFormatter formatter = ((SemanticsSource) obj).formatItem;
                    String str = TextUtils.stripSuffix(" ]]>", TextUtils.stripPrefix("<![CDATA[ ", itemData.getTitle().getText()));
                    String subtitle = itemData.getSubtitle();
                    LayoutUtils.setContentDescription(measureArgs, (String) formatter.format(str, subtitle == null ? "" : subtitle, itemData.getType().name()));
                }
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(measureArgs, "$this$clearAndSetSemantics");
                // The description comes from first. An ACTION accessibility action with no label
                // wraps the callback in second inside a Transformer.
                LayoutUtils.setContentDescription(measureArgs, ((SemanticsSource) obj2).contentLabel);
                Transformer ec1 = new Transformer(2, (Function1) obj);
                SemanticsKey actionKey = SemanticsKeys.ACTION;
                AccessibilityAction action = new AccessibilityAction(null, ec1);
                ((SemanticsConfig) measureArgs).set(actionKey, action);
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(measureArgs, "$this$clearAndSetSemantics");
                ValueState state = (MutableValueState) obj;
                // The ButtonState ordinal picks the label: 0, 1 and 2 map to state0Label,
                // state1Label and state2Label. Any other ordinal throws UnexpectedBranchException.
                int ordinal = ((ButtonState) state.getValue()).ordinal();
                String label;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnexpectedBranchException(0);
                        }
                        label = ((SemanticsSource) obj2).state2Label;
                    } else {
                        label = ((SemanticsSource) obj2).state1Label;
                    }
                } else {
                    label = ((SemanticsSource) obj2).state0Label;
                }
                LayoutUtils.setStateDescription(measureArgs, label);
                return;
            }
            case 13:
                Intrinsics.checkNotNullParameter(measureArgs, "$this$clearAndSetSemantics");
                // describeItem builds the description from the item's key, and the node is also
                // marked as a heading.
                LayoutUtils.setContentDescription(measureArgs, (String) ((SemanticsSource) obj2).describeItem.invoke(((GameItem) obj).key));
                LayoutUtils.setHeading(measureArgs, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(measureArgs, "$this$clearAndSetSemantics");
                LayoutUtils.setContentDescription(measureArgs, (String) ((SemanticsSource) obj2).describeText.invoke((String) obj));
                return;
        }
    }

    /**
     * By kind: 0, 16, 18 and 19 go to onCompletion; 1 to 3 to onDisposableEffect; 6 and 7 to
     * readRow; 10 to 13 and 15 to applySemantics. Other kinds are handled inline, and any kind not
     * listed falls to the default.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null unless the tapped span is a LinkSpan. Kind 4 relies on this null to skip
        // opening anything.
        String url = null;
        switch (i) {
            case 0:
                onCompletion((Throwable) obj);
                return Unit.INSTANCE;
            case 1:
                return onDisposableEffect((DisposableEffectScope) obj);
            case 2:
                return onDisposableEffect((DisposableEffectScope) obj);
            case 3:
                return onDisposableEffect((DisposableEffectScope) obj);
            case 4: {
                // The argument packs the tap position into a long. With no layout result yet,
                // entry stays null and the tap is ignored; otherwise the position is turned into a
                // character offset for findSpanAt.
                long position = ((TimestampHolder) obj).packedValue;
                RichTextState richTextState = (RichTextState) this.first;
                LayoutEntry value = (LayoutEntry) richTextState.layoutResult.getValue();
                SelectionEntry entry = value != null ? richTextState.findSpanAt(value.offsetAt(position), true) : null;
                TextSpan span = null;
                if (entry != null) {
                    span = entry.span;
                }
                if (span instanceof LinkSpan) {
                    url = ((LinkSpan) span).url;
                }
                if (url != null) {
                    UriOpener uriOpener = (UriOpener) this.second;
                    // Any exception from the cast, the intent or startActivity, such as no
                    // activity handling the URI, is printed and swallowed, so a tap never
                    // propagates an error.
                    try {
                        Launcher launcher = (Launcher) uriOpener;
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        launcher.context.startActivity(intent);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Binds an ArticleRow to statement parameters 0 to 8, one per column. Columns 0,
                // 1, 2, 4 and 7 are encoded with the same mapper adapters that readRow kind 6
                // decodes them with.
                Binder binder = (Binder) obj;
                Intrinsics.checkNotNullParameter(binder, "$this$execute");
                ArticleDao articleDao = (ArticleDao) this.first;
                Codecs codecs = articleDao.mapper;
                Codec codec = codecs.column0Adapter;
                ArticleRow articleRow = (ArticleRow) this.second;
                binder.bindString(0, codec.encode(articleRow.column0));
                String column1 = articleRow.column1;
                // Nullable columns 1, 4 and 7 bind null rather than going through their adapters.
                // Columns 1 and 4 are wrapped in a StringValue before encoding.
                binder.bindString(1, column1 != null ? codecs.column1Adapter.encode(new StringValue(column1)) : null);
                binder.bindString(2, codecs.column2Adapter.encode(articleRow.column2));
                binder.bindString(3, articleRow.column3);
                String column4 = articleRow.column4;
                binder.bindString(4, column4 != null ? codecs.column4Adapter.encode(new StringValue(column4)) : null);
                binder.bindString(5, articleRow.column5);
                binder.bindString(6, articleRow.column6);
                ZonedDateTime zonedDateTime = articleRow.column7;
                binder.bindString(7, zonedDateTime != null ? codecs.column7Adapter.encode(zonedDateTime) : null);
                binder.bindString(8, articleRow.column8);
                return Unit.INSTANCE;
            }
            case 6:
                return readRow((CursorRow) obj);
            case 7:
                return readRow((CursorRow) obj);
            case 8: {
                // Reducer over UI state. StateA is rebuilt from the ScreenData in first, StateB is
                // rebuilt from the ScreenData in second while keeping its payload, and any other
                // state is returned unchanged.
                UiState uiState = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState, "state");
                if (uiState instanceof StateA) {
                    return new StateA((ScreenData) this.first);
                }
                if (uiState instanceof StateB) {
                    return new StateB((ScreenData) this.second, ((StateB) uiState).payload);
                }
                return uiState;
            }
            case 9: {
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                CacheOwner cacheOwner = (CacheOwner) this.first;
                // Each check reads getLoadStates again. The checks run in this order, so entries
                // are added as leading loading row, paged items, leading error, trailing loading
                // row, then trailing error.
                boolean leadingLoading = cacheOwner.getLoadStates().leading instanceof LoadState.Loading;
                Object content = this.second;
                if (leadingLoading) {
                    RowContent rowContent = new RowContent((Function3) content, 0);
                    LazyListScope.addItem(lazyListScope, new KeyedLambda(rowContent, true, 1932029700));
                }
                if (cacheOwner.getLoadStates().leading instanceof LoadState.NotLoading) {
                    // All loaded items are added only when the leading state is NotLoading. They
                    // are keyed and typed by the selectors and drawn by the content function in
                    // second.
                    int size = cacheOwner.getItemCount();
                    IndexFunction itemKey = PagingKeys.itemKey(cacheOwner, ItemSelectors.KEY);
                    IndexFunction itemType = PagingKeys.itemContentType(cacheOwner, ItemSelectors.CONTENT_TYPE);
                    ItemBuilder itemBuilder = new ItemBuilder((Function3) content, 1, cacheOwner);
                    KeyedLambda keyedLambda = new KeyedLambda(itemBuilder, true, 576183597);
                    ((LazyListScopeImpl) lazyListScope).items(size, itemKey, itemType, keyedLambda);
                }
                if (cacheOwner.getLoadStates().leading instanceof LoadState.Error) {
                    LazyListScope.addSingletonItem(lazyListScope, Factories.leadingError);
                }
                if (cacheOwner.getLoadStates().trailing instanceof LoadState.Loading) {
                    RowContent rowContent2 = new RowContent((Function3) content, 1);
                    LazyListScope.addItem(lazyListScope, new KeyedLambda(rowContent2, true, -393706901));
                }
                if (cacheOwner.getLoadStates().trailing instanceof LoadState.Error) {
                    LazyListScope.addSingletonItem(lazyListScope, Factories.trailingError);
                }
                return Unit.INSTANCE;
            }
            case 10:
                applySemantics((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 11:
                applySemantics((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 12:
                applySemantics((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 13:
                applySemantics((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 14: {
                // The argument is a character offset. The first annotation range from
                // getRanges(offset, offset) has its tag value passed to the callback in second; an
                // offset without an annotation does nothing.
                int intValue = ((Number) obj).intValue();
                AnnotationRange range = (AnnotationRange) ListUtilsKt.firstOrNull(((AnnotatedContent) this.first).getRanges(intValue, intValue));
                if (range != null) {
                    ((Function1) this.second).invoke(((TagValue) range.item).value);
                }
                return Unit.INSTANCE;
            }
            case 15:
                applySemantics((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 16:
                onCompletion((Throwable) obj);
                return Unit.INSTANCE;
            case 17: {
                // Merges two header sources into the builder: first the HeadersImpl in first, then
                // the headers of the OutgoingContent in second, so content headers are appended
                // after the others.
                HeadersBuilder headerBuilder = (HeadersBuilder) obj;
                Intrinsics.checkNotNullParameter(headerBuilder, "$this$buildHeaders");
                StringValues headers = (HeadersImpl) this.first;
                Intrinsics.checkNotNullParameter(headers, "stringValues");
                headers.forEach(new HeaderAppender(19, headerBuilder));
                StringValues filterHeaders = ((OutgoingContent) this.second).getHeaders();
                Intrinsics.checkNotNullParameter(filterHeaders, "stringValues");
                filterHeaders.forEach(new HeaderAppender(19, headerBuilder));
                return Unit.INSTANCE;
            }
            case 18:
                onCompletion((Throwable) obj);
                return Unit.INSTANCE;
            case 19:
                onCompletion((Throwable) obj);
                return Unit.INSTANCE;
            default: {
                // The IOException is only null-checked. The queued call in second is released
                // while holding the lock of the list in first.
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                SynchronizedList synchronizedList = (SynchronizedList) this.first;
                QueuedCall queuedCall = (QueuedCall) this.second;
                synchronized (synchronizedList) {
                    queuedCall.release();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
