/*
 * Navigates from the categories screen to the messages screen for one category, as a coroutine
 * body. invokeSuspend reads the category's ID and name and takes the message ID from the optional
 * bookmark. It builds the navigation action from these values and passes it to the fragment's
 * NavController. Any exception along the way is printed, and the method still returns Unit.
 */
package app.tasks;

import com.garvolor.mersal.activities.CatsFragment;
import com.garvolor.mersal.data.BookmarkModel;
import com.garvolor.mersal.data.StatusMessageCategory;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class CatSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CatsFragment fragment;
    public final BookmarkModel message;
    public final StatusMessageCategory category;

    public CatSaveCoroutine(StatusMessageCategory statusMessageCategory, BookmarkModel bookmarkModel, CatsFragment catsFragment, Continuation continuation) {
        super(2, continuation);
        this.category = statusMessageCategory;
        this.message = bookmarkModel;
        this.fragment = catsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CatSaveCoroutine(this.category, this.message, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CatSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StatusMessageCategory category = this.category;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            String id = category.getId();
            String name = category.getName();
            BookmarkModel bookmarkModel = this.message;
            // With no bookmark the message ID defaults to 0, so opening a category without a saved
            // message passes 0 to the action.
            int messageId = bookmarkModel != null ? bookmarkModel.getMessageId() : 0;
            // The ID and the name must be non-null; a null throws inside the try, is caught below,
            // and navigation is skipped.
            Intrinsics.checkNotNullParameter(id, "cat");
            Intrinsics.checkNotNullParameter(name, "mtitle");
            ActionCatsToMessagesDirections categoryEvent = new ActionCatsToMessagesDirections(messageId, id, name);
            // findNavController needs the fragment to sit in a navigation host; a failure here is
            // caught by the same handler.
            androidx.navigation.fragment.FragmentKt.findNavController(this.fragment).navigate(categoryEvent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
