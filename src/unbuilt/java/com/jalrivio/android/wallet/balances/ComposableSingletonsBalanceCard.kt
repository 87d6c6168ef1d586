/*
 * Defines twelve lambdas, each wrapped by a2.l_2 with false and a distinct integer key. Two of
 * them draw White button text from string resources, and ten draw a BalanceCard preview for one
 * Balance each. Every body first passes bits of its changed flags to O on the composer cast to
 * i0_2, and it builds or draws something only when O returns true. The preview bodies read five
 * values through L() in a fixed order, store a fresh no-op with i0 whenever a read returns
 * q1.l_2.a, and hand all five to BalanceCard_iWtaglI. Apart from the key, the previews differ only
 * in the Crypto and in the fourth BalanceCard argument.
 */
package com.jalrivio.android.wallet.balances

import com.jalrivio.android.R
import com.jalrivio.android.design.Material3TextKt
import com.jalrivio.android.design.theme.White
import com.jalrivio.shared.domain.payments.Crypto
import com.jalrivio.shared.domain.wallet.Balance
import q0.c2_2
import q0.f2_2
import q1.i0_2
import q1.m_2
import rd.h1_2
import rd.wc_2

// The preview lambdas cache their no-op callbacks in the composition slot table.
internal object ComposableSingletonsBalanceCard {
    /**
     * Label for the withdraw button, drawn in White with the R.string.withdraw text. The c2_2
     * argument is never read.
     */
    val withdrawButtonContentLambda: wh.n =
        a2.l_2(
            false,
            1878308084,
            { _: c2_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // The body runs unless changed has bit 0x10 set and bit 0x01 clear. For example,
                // changed = 16 gives 16 and 0x11 = 16, so the second argument is false, while
                // changed = 0 or 17 keeps it true.
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    // Only M3Text_52PVR48 produces output here. The text is what wc_2.b returns
                    // for this composer and R.string.withdraw, the colour is White and the size
                    // argument is h1_2.c(12). The long run of null, 0 and 0L arguments and the
                    // trailing 3072, 0, 65522 are identical in the swap label, so a styling change
                    // made to one label has to be copied to the other to keep the two matching.
                    Material3TextKt.M3Text_52PVR48(
                        wc_2.b(composer, R.string.withdraw), null, White, h1_2.c(12), null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3072, 0, 65522,
                    )
                } else {
                    // Taken when O returns false. No M3Text call is made in that pass, and the
                    // only statement here is the R() constructor call.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Same shape as the withdraw label, differing only in the R.string.swap text and the key
     * 834520115.
     */
    val swapButtonContentLambda: wh.n =
        a2.l_2(
            false,
            834520115,
            { _: c2_2, composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Same test as the withdraw label: only when changed and 0x11 equals exactly 16 is
                // the second argument false.
                if (composerImpl.O(changed and 1, (changed and 0x11) != 16)) {
                    // Differs from the withdraw call only in R.string.swap. Colour, size and every
                    // trailing argument are the same values.
                    Material3TextKt.M3Text_52PVR48(
                        wc_2.b(composer, R.string.swap), null, White, h1_2.c(12), null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3072, 0, 65522,
                    )
                } else {
                    // As in the withdraw label, this path makes no text call.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * BalanceCard preview for Crypto.bitcoin. Litecoin and ethereum pass false as the fourth
     * BalanceCard argument; every other preview in this object passes true.
     */
    var bitcoinCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            651157037,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Here only the two low bits count. changed = 2 makes the second argument false,
                // and 0, 1 or 3 make it true.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // The inner f2_2.q call takes g2.n.a and 400f, and the outer f2_2.s call takes
                    // that result and 3f. All ten previews build this identical modifier and pass
                    // it first to BalanceCard.
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // Every preview uses the same figures, 0.002495, 78.9F and 0.000005. Only the
                    // Crypto and the fourth BalanceCard argument vary between cards.
                    val balance = Balance(
                        Crypto.bitcoin,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    // Each L() result below is compared by identity with this value, and anything
                    // else is reused as it stands. A new no-op lambda is built and handed to i0
                    // only when L() returns empty.
                    val empty = q1.l_2.a
                    // The five reads happen in a fixed order: three () -> Unit values, then two
                    // (Balance) -> Unit values. Reordering, adding or removing one changes which
                    // stored value each later read gets back.
                    var firstAction = composerImpl.L()
                    // Worked case: if L() returns empty, firstAction becomes a new {}, and that
                    // one object is passed both to i0 and later to BalanceCard as its fifth
                    // argument.
                    if (firstAction === empty) {
                        firstAction = {}
                        // i0 receives the same object the card will receive, so the stored value
                        // and the card's callback are one lambda and not two equal ones.
                        composerImpl.i0(firstAction)
                    }
                    // Second of the three no-argument reads. Its result becomes BalanceCard's
                    // sixth argument, right after firstAction.
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    // Third no-argument read, which becomes the seventh BalanceCard argument.
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // From here on the stored lambdas take a Balance, which they ignore.
                    var firstBalanceAction = composerImpl.L()
                    // Fourth read, which feeds the eighth BalanceCard parameter, typed (Balance)
                    // -> Unit.
                    if (firstBalanceAction === empty) {
                        // This literal has type (Balance) -> Unit, which the later cast expects. A
                        // {} here would be a () -> Unit and would fail that cast with
                        // ClassCastException.
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    // Fifth and last read, which becomes the ninth BalanceCard argument. The
                    // composer and the two integers follow it.
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // These casts check the Kotlin function interface. If a read returned a
                    // one-argument lambda where () -> Unit is expected, the cast would throw
                    // ClassCastException here.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // Reached only when O returns false. No Balance is built, no L() or i0 call
                    // happens and BalanceCard is not called in that pass.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Same body as the bitcoin preview but with Crypto.bitcoinCash. The fourth BalanceCard
     * argument stays true.
     */
    var bitcoinCashCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -1228084928,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // changed and 1 passes only the lowest bit to O. For example, changed = 3 passes 1
                // and a true second argument, while changed = 2 passes 0 and false.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // Only the Crypto differs from the bitcoin Balance. The first and last figures
                    // go through ee.p_2.l with a null second argument, while 78.9F is passed as a
                    // plain Float.
                    val balance = Balance(
                        Crypto.bitcoinCash,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    // One identity reference is taken per pass and reused for all five === tests
                    // below.
                    val empty = q1.l_2.a
                    // Same five reads, in the same order and with the same types, as the bitcoin
                    // preview.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // The fourth and fifth reads switch to lambdas that take a Balance, matching
                    // BalanceCard's eighth and ninth parameters.
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // The fourth argument is true here, as for bitcoin. The last three arguments,
                    // composer, 115043334 and 2, are the same in all ten previews.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // When O returns false, none of the five reads happen in this pass.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Litecoin preview. Unlike bitcoin, it passes false as the fourth BalanceCard argument.
     */
    var litecoinCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -1167130226,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // The check uses mask 3, not the 0x11 mask the two button labels use, because
                // these lambdas take no c2_2 argument and have a different parameter list.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // Crypto.litecoin with the shared amounts. The smaller of the two ee.p_2.l
                    // figures, 0.000005, is the last constructor argument.
                    val balance = Balance(
                        Crypto.litecoin,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    val empty = q1.l_2.a
                    // The read order matches the other previews, so the casts below see the same
                    // function types.
                    var firstAction = composerImpl.L()
                    // When empty comes back, the i0 call stores the new {} before the second L()
                    // call runs, so stores interleave with the reads in the same sequence.
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // Passing false here is the only argument difference from the bitcoinCash call
                    // apart from the Balance. Modifier, 0f and the five callbacks are built the
                    // same way.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, false,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // On this branch none of the five callback values is created or stored.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Ethereum preview. Like litecoin, it passes false as the fourth BalanceCard argument.
     */
    var ethereumCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -1306642618,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Same mask-3 test as the other previews. Only changed and 3 equal to 2 gives O a
                // false second argument.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // Crypto.ethereum paired with the same 0.002495 and 0.000005 amounts and the
                    // 78.9F figure.
                    val balance = Balance(
                        Crypto.ethereum,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    val empty = q1.l_2.a
                    // Same fixed order of three no-argument reads followed by two Balance reads.
                    var firstAction = composerImpl.L()
                    // A non-empty result from L() skips both the new lambda and the i0 call, and
                    // it goes to BalanceCard as it was returned.
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // The fourth argument is false, as in the litecoin preview. The second
                    // argument is 0f in every preview.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, false,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // No BalanceCard call happens when this branch runs.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Crypto.jalrivio preview, with true as the fourth BalanceCard argument.
     */
    var jalrivioCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            662257394,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // The first argument to O is 0 or 1, taken from the lowest bit of changed.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // Balance for Crypto.jalrivio. Its constructor takes four arguments in order:
                    // Crypto, an ee.p_2.l value, a Float and a second ee.p_2.l value.
                    val balance = Balance(
                        Crypto.jalrivio,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    // Captured before any read so each === test compares against the same
                    // reference.
                    val empty = q1.l_2.a
                    // Same read order as the other previews.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // From this read on, the fallback literals take a Balance parameter and ignore
                    // it. The card is given callbacks that do nothing with the Balance they
                    // receive.
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // true as the fourth argument. Every callback here is a no-op whenever it was
                    // created in this body, so using the card triggers no visible action from
                    // these lambdas.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // Reached only when O returns false. No card is drawn in that pass.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Crypto.ripple preview, with true as the fourth BalanceCard argument.
     */
    var rippleCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            5529023,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Runs the body for changed values 0, 1 and 3 in the low two bits, and skips it
                // for 2.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    val balance = Balance(
                        Crypto.ripple,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    // One reference is held for all five identity comparisons in this pass.
                    val empty = q1.l_2.a
                    // First of the three reads whose fallback is a parameterless {}. Each one is
                    // tested and, if needed, stored before the next L() call.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // Same pattern as the earlier reads, but the fallback takes one Balance, so
                    // this value matches the eighth BalanceCard parameter.
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // Crypto.ripple with true as the fourth argument. The 115043334 and 2 values
                    // pass through unchanged, as in every preview.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // On this path BalanceCard is not called.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Crypto.dogecoin preview, with true as the fourth BalanceCard argument.
     */
    var dogecoinCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            888648393,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Same gate as the other previews: with changed = 2 the second argument to O is
                // false.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    val balance = Balance(
                        Crypto.dogecoin,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    val empty = q1.l_2.a
                    // If L() gives anything other than empty, that object is used as is. Only an
                    // empty result leads to a new {} and an i0 call.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // The fallback here is { _: Balance -> }, so the cast to (Balance) -> Unit
                    // below succeeds on it.
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // Crypto.dogecoin preview call. The arguments match the ripple call in every
                    // position except the Balance.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Crypto.shiba preview, with true as the fourth BalanceCard argument.
     */
    var shibaCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            1458596930,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // The first argument to O comes from bit 0 of changed, and the second from whether
                // the low two bits equal 2.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    val balance = Balance(
                        Crypto.shiba,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    val empty = q1.l_2.a
                    // The empty check uses identity, so only the exact q1.l_2.a reference counts
                    // as missing.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // Crypto.shiba with true as the fourth argument. The five callbacks follow in
                    // read order, the three no-argument ones first.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Crypto.cardano preview, with true as the fourth BalanceCard argument.
     */
    var cardanoCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -1799210271,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // changed = 0 or 1 runs the body, since neither has the low two bits equal to 2.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    val balance = Balance(
                        Crypto.cardano,
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    val empty = q1.l_2.a
                    // First read, whose result becomes BalanceCard's fifth argument.
                    var firstAction = composerImpl.L()
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // Crypto.cardano preview call, with the same modifier and the same trailing
                    // composer, 115043334 and 2 as the others.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // When O returns false the body is skipped, and this statement is all that
                    // runs.
                    com.jalrivio.android.R()
                }
            },
        )

    /**
     * Preview for a Crypto built inline rather than taken from the named constants, with true as
     * the fourth BalanceCard argument.
     */
    var superCryptoCardPreviewLambda: (m_2, Int) -> Unit =
        a2.l_2(
            false,
            -1196718086,
            { composer: m_2, changed: Int ->
                val composerImpl = composer as i0_2
                // Same two-bit gate as the other nine previews.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Same modifier chain as every preview: 400f in the inner call and 3f in the
                    // outer call.
                    val modifier = f2_2.s(f2_2.q(g2.n.a, 400f), 3f)
                    // The Crypto here has code "unknown", name "Super Crypto" and symbol "SCP". It
                    // shows the card for a value outside the predefined set, using the same
                    // amounts as the other previews.
                    val balance = Balance(
                        Crypto(
                            code = "unknown",
                            name = "Super Crypto",
                            symbol = "SCP",
                        ),
                        ee.p_2.l(0.002495, null),
                        78.9F,
                        ee.p_2.l(0.000005, null),
                    )
                    // Taken after the inline Crypto and Balance are built and before any L() call.
                    val empty = q1.l_2.a
                    // Same five reads in the same order as the bitcoin preview, so the casts below
                    // match the stored types.
                    var firstAction = composerImpl.L()
                    // Worked case: a non-empty result skips this block, so firstAction stays the
                    // returned object and i0 is not called.
                    if (firstAction === empty) {
                        firstAction = {}
                        composerImpl.i0(firstAction)
                    }
                    // Second no-argument read, which becomes the sixth BalanceCard argument.
                    var secondAction = composerImpl.L()
                    if (secondAction === empty) {
                        secondAction = {}
                        composerImpl.i0(secondAction)
                    }
                    // Third no-argument read, which becomes the seventh argument.
                    var thirdAction = composerImpl.L()
                    if (thirdAction === empty) {
                        thirdAction = {}
                        composerImpl.i0(thirdAction)
                    }
                    // First Balance-taking read. Its fallback ignores the Balance it is given.
                    var firstBalanceAction = composerImpl.L()
                    if (firstBalanceAction === empty) {
                        firstBalanceAction = { _: Balance -> }
                        composerImpl.i0(firstBalanceAction)
                    }
                    // Last read, which becomes the ninth BalanceCard argument.
                    var secondBalanceAction = composerImpl.L()
                    if (secondBalanceAction === empty) {
                        secondBalanceAction = { _: Balance -> }
                        composerImpl.i0(secondBalanceAction)
                    }
                    // The fourth argument is true. Only the inline Crypto in the Balance sets this
                    // call apart from the bitcoin one.
                    BalanceCardKt.BalanceCard_iWtaglI(
                        modifier, 0f, balance, true,
                        firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit,
                        firstBalanceAction as (Balance) -> Unit,
                        secondBalanceAction as (Balance) -> Unit,
                        composer,
                        115043334, 2,
                    )
                } else {
                    // Reached when O returns false. The inline Crypto and Balance are not built in
                    // that pass.
                    com.jalrivio.android.R()
                }
            },
        )
}
