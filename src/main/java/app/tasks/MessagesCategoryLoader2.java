/*
 * Turns a received list of SubCategory values into the messages fragment's sub-category list, with
 * an "all" entry placed first. create stores the list passed as its first argument in a new copy,
 * and invoke runs that copy at once.
 */
package app.tasks;

import com.garvolor.mersal.R;
import com.garvolor.mersal.activities.MessagesFragment;
import com.garvolor.mersal.data.SubCategory;
import com.garvolor.mersal.data.SubCategoryItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import hc.Unit;
import mc.CoroutineSingletons;
import r8.Intrinsics;

public final class MessagesCategoryLoader2 extends nc.SuspendLambda implements tc.Function2 {
    /**
     * Set only through create; holds the List handed in as the first argument.
     */
    public Object subCategories;
    public final MessagesFragment fragment;

    public MessagesCategoryLoader2(MessagesFragment messagesFragment, lc.Continuation continuation) {
        super(2, continuation);
        this.fragment = messagesFragment;
    }

    @Override
    public final lc.Continuation create(Object obj, lc.Continuation continuation) {
        MessagesCategoryLoader2 messagesCategoryLoader2 = new MessagesCategoryLoader2(this.fragment, continuation);
        messagesCategoryLoader2.subCategories = obj;
        return messagesCategoryLoader2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessagesCategoryLoader2) create((List) obj, (lc.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.B0(obj);
        List list = (List) this.subCategories;
        Collection collection = list;
        Unit unit = Unit.INSTANCE;
        // A null or empty list submits nothing, so the adapter keeps whatever it showed before.
        if (collection != null) {
            if (!collection.isEmpty()) {
                Iterable iterable = list;
                ArrayList arrayList = new ArrayList(ic.l_2.M(iterable));
                for (SubCategory subCategory : (Iterable<SubCategory>) iterable) {
                    // Every mapped item gets false as its last flag and keeps its incoming order.
                    arrayList.add(new SubCategoryItem(subCategory.getId(), subCategory.getCategoryCode(), subCategory.getSubCategoryCode(), subCategory.getName(), subCategory.getOrder(), false));
                }
                MessagesFragment messagesFragment = this.fragment;
                String string = messagesFragment.t(R.string.all);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The all entry goes to index 0 with id 0, empty category code, sub-category code
                // "0", order 0 and true as its flag. So 3 sub-categories become 4 items with all
                // first.
                arrayList.add(0, new SubCategoryItem(0, "", "0", string, 0, true));
                d.ActionRunnable commitCallback = new d.ActionRunnable(messagesFragment, 25);
                // The ActionRunnable is passed to submitList together with the new list, as its
                // commit callback.
                messagesFragment.subCatAdapter.submitList(arrayList, commitCallback);
            }
        }
        return unit;
    }
}
