/*
 * Implements a three-argument callback whose meaning depends on kind, and every path shares the
 * one Function0 kept from construction. Kind 0 forwards to showDisclaimerItem. Kind 1 builds a q_2
 * through o_2.i, passing the function as its last argument. Any other kind runs a measure step: it
 * calls the function for a float bound, applies that bound to the incoming constraints, measures
 * the child with the result and returns what g0 builds from the placeable.
 */
package com.jalrivio.android.listings.offers;

import e3.j1_2;
import e3.s0_2;
import e3.v0_2;

import g2.q_2;

import k0.b1_2;
import k0.e1_2;
import k0.o_2;

import kotlin.jvm.functions.Function0;

import q1.i0_2;
import q1.l_2;
import q1.m_2;

import wh.n;

public final class OffersScreenFunction implements n {
   public final int kind;
   public final Function0 function;

   public OffersScreenFunction(int i, Function0 function0) {
      this.kind = i;
      this.function = function0;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.kind) {
         case 0:
            s0.d_2 itemScope = (s0.d_2) first;
            m_2 composer = (m_2) second;
            // A null third argument throws NullPointerException when it is unboxed.
            int changed = (Integer) third;
            return OffersScreenKt.showDisclaimerItem(this.function, itemScope, composer, changed);
         case 1:
            // Only the second argument is read here; the first and third are ignored.
            i0_2 composerImpl = (i0_2) second;
            composerImpl.X(-756081143);
            e1_2 indication = (e1_2) composerImpl.j(b1_2.a);
            o0.i_2 interactionSource;
            // Each branch opens with X and closes with p(false), and the outer X is closed by the
            // p(false) after o_2.i. Every path therefore makes two of each call, and dropping one
            // would leave them unbalanced.
            if (indication != null) {
               composerImpl.X(-1604682242);
               composerImpl.p(false);
               // When a non-null value was read, o_2.i gets a null interaction source.
               interactionSource = null;
            } else {
               composerImpl.X(-1604549624);
               Object remembered = composerImpl.L();
               // A stored value equal to l_2.a takes the value from b_2.o(composerImpl); any other
               // stored value is cast and reused.
               interactionSource = (o0.i_2) (remembered == l_2.a ? io.ktor.client.request.b_2.o(composerImpl) : remembered);
               composerImpl.p(false);
            }
            q_2 modifier = o_2.i(g2.n.a, interactionSource, indication, true, null, this.function);
            composerImpl.p(false);
            return modifier;
         default:
            v0_2 measureScope = (v0_2) first;
            s0_2 measurable = (s0_2) second;
            e4.a_2 constraints = (e4.a_2) third;
            // The function is invoked on every measurement, so a changed value takes effect the
            // next time this runs.
            float magicHeight = ((e4.f_2) this.function.invoke()).d;
            long constraintsValue = constraints.a;
            // Limits the maximum height to the supplied value unless it is NaN (unspecified)
            int calculatedMaxSize = e4.b_2.f(
                     !e4.f_2.b(magicHeight, Float.NaN) ? measureScope.j0(magicHeight) : 0,
                     constraintsValue
            );
            j1_2 placeable = measurable.F(e4.a_2.b(constraints.a, 0, 0, calculatedMaxSize, 0, 11));
            return v0_2.g0(
                     measureScope,
                     placeable.d,
                     placeable.e,
                     new j1.n(placeable, 4)
            );
      }
   }
}
