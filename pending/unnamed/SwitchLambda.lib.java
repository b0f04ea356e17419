/*
 * Case bodies of a two-argument callback f(Object, Object) that picks its behaviour by a kind,
 * casts this.target to a different type in each case, and treats first and second as that case's
 * inputs. The cases include rectangle tests and position-based orderings, handlers that fold
 * observed change sets into pending work or notifications, and an emission check that counts
 * matching context elements. The rest are a multi-string search, composer-bracketed string
 * getters, and packing of alignment offsets into longs. The two locals declared first are shared
 * across cases: result starts as null and serves as the no-match return, and only case 15 fills
 * secondary.
 */
package unnamed;

// Library parts of SwitchLambda (Compose/coroutines internals), cut verbatim from SwitchLambda.java;
// not compiled. Locals of f(Object, Object) they use:
      ib2 secondary = null;
      /**
       * result must be null on entry. Cases 1, 6, 18 and 19 return it unchanged as their no-match
       * value, case 11 uses it to carry recomposer.y() out of the lock, and case 12 uses it to
       * mark where the parent climb stopped.
       */
      Object result = null;

// switch(kind) cases 0-7:
      case 0: {
         // Both RectF values are converted through fq0.f0 before the test. options.d equal to 4
         // selects firstBounds.h(secondBounds); any other value tests secondBounds.a on
         // firstBounds.c().
         cq1 options = (cq1)this.target;
         RectF firstRect = (RectF)first;
         RectF secondRect = (RectF)second;
         ko1 firstBounds = fq0.f0(firstRect);
         ko1 secondBounds = fq0.f0(secondRect);
         boolean matches;
         switch(options.d) {
         case 4:
            matches = firstBounds.h(secondBounds);
            break;
         default:
            matches = secondBounds.a(firstBounds.c());
            break;
         }
         return matches;
      }
      case 1: {
         zw1 state = (zw1)this.target;
         Long value = (Long)second;
         // Returns the same Long when ax1.a accepts it for state, otherwise null.
         return ax1.a(state, value.longValue()) ? value : result;
      }
      case 2: {
         jp1 composition = (jp1)this.target;
         // The three instanceof checks are independent, so an object matching several types gets
         // each treatment in turn. The observers collection is created on the first wo seen and
         // stored in composition.h, so later calls add to the same one.
         if(second instanceof wo) {
            wo observer = (wo)second;
            i91 observers = composition.h;
            if(observers == null) {
               i91 empty = ot1.a;
               observers = new i91();
               composition.h = observers;
            }
            observers.k(observer);
            composition.f.b(observer);
         }
         if(second instanceof lp1) {
            composition.e((lp1)second);
         }
         if(second instanceof zn1) {
            ((zn1)second).c();
         }
         return tf2.a;
      }
      case 3: {
         ga2 content = (ga2)this.target;
         pp composer = (pp)first;
         // Cases 3 and 5 both hand the composer and mh0.H(1) to the content, through mg0.g here
         // and through kf0.a in case 5.
         mg0.g(content, composer, mh0.H(1));
         return tf2.a;
      }
      case 4: {
         j82 item = (j82)this.target;
         pp composer = (pp)first;
         // Cases 4, 20 and 21 read a single string between composer.c0, called with a constant
         // that differs per case, and composer.q(false), then return the string after the closing
         // call.
         composer.c0(666084174);
         String text = item.b;
         composer.q(false);
         return text;
      }
      case 5: {
         kf0 content = (kf0)this.target;
         pp composer = (pp)first;
         content.a(mh0.H(1), composer);
         return tf2.a;
      }
      case 6: {
         l80 save = (l80)this.target;
         is1 scope = (is1)first;
         // Each non-null item of the list from save.f is checked with scope.e's d when scope.e is
         // non-null. The first rejected item throws IllegalArgumentException naming its index and
         // value.
         List list = (List)save.f(scope, second);
         int size = list.size();
         for(; index < size; index++) {
            Object item = list.get(index);
            if(item != null) {
               ns1 checker = scope.e;
               if(checker != null && !checker.d(item)) {
                  String message = "item at index " + index + " can't be saved: " + item;
                  throw new IllegalArgumentException(message.toString());
               }
            }
         }
         // A non-empty list comes back as a new ArrayList copy; an empty one yields null.
         return !list.isEmpty() ? new ArrayList<>(list) : result;
      }
      case 7: {
         w82 handler = (w82)this.target;
         handler.e(((ic1)second).a);
         return tf2.a;
      }

// switch(kind) cases 11-24 and default:
      case 11: {
         eo1 recomposer = (eo1)this.target;
         Set changes = (Set)first;
         synchronized(recomposer.c) {
            // Changes are queued only when the value in recomposer.u compares at or above Idle.
            // Below that the set is dropped and y() is not called. recomposer.h is only touched
            // while recomposer.c is held.
            if(((bo1)recomposer.u.getValue()).compareTo(bo1.Idle) >= 0) {
               i91 pending = recomposer.h;
               if(changes instanceof pt1) {
                  // walk the packed metadata groups of the set, eight slots per long
                  i91 packed = ((pt1)changes).d;
                  Object[] elements = packed.b;
                  long[] metadata = packed.a;
                  // Each long in metadata holds one byte per slot for eight slots, and slot s of
                  // group g is elements[g*8+s]. lastGroup is length minus 2, so the final long is
                  // never scanned and a one-long array scans nothing.
                  int lastGroup = metadata.length - 2;
                  if(lastGroup >= 0) {
                     int group = 0;
                     while(true) {
                        long slots = metadata[group];
                        // The constant equals 0x8080808080808080 as a signed long. The test is
                        // false only when every byte has its top bit set and bit 0 clear, and such
                        // groups are skipped without reading any slot.
                        if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                           // count is 8 for each group before lastGroup and 7 for lastGroup
                           // itself, since ~(group - lastGroup) is negative only when the
                           // difference is 0. With three longs, group 0 scans indices 0-7 and
                           // group 1 scans 8-14.
                           int count = 8 - (~(group - lastGroup) >>> 31);
                           for(int slot = 0; slot < count; slot++) {
                              // A low byte under 128 (top bit clear) marks a filled slot. Shifting
                              // slots right by 8 moves the next slot's byte into place.
                              if((slots & 0xffL) < 128L) {
                                 Object element = elements[(group << 3) + slot];
                                 // A d42 element is queued only when its e(1) is true; any other
                                 // object is queued as is.
                                 if(!(element instanceof d42) || ((d42)element).e(1)) {
                                    pending.a(element);
                                 }
                              }
                              slots >>= 8;
                           }
                           // A count below 8 means lastGroup was just scanned, so the walk ends.
                           // The group == lastGroup check covers the case where the last group was
                           // skipped by the test above.
                           if(count != 8) {
                              break;
                           }
                        }
                        if(group == lastGroup) {
                           break;
                        }
                        group++;
                     }
                  }
               } else {
                  // Any other Set is iterated directly with the same d42 filter.
                  for(Object element : changes) {
                     if(element instanceof d42 && !((d42)element).e(1)) {
                        continue;
                     }
                     pending.a(element);
                  }
               }
               result = recomposer.y();
            }
         }
         // The value from y() is used after the synchronized block, so h(unit) runs without
         // holding recomposer.c. A null value skips the call.
         if(result != null) {
            tf2 unit = tf2.a;
            ((pj)result).h(unit);
         }
         return tf2.a;
      }
      case 12: {
         yr1 collector = (yr1)this.target;
         // Folds over context elements: first is the running count and second the current element.
         // That element is compared by reference with the one collector.h holds for the same key.
         int count = (Integer)first;
         bt element = (bt)second;
         ct key = element.getKey();
         bt collectElement = collector.h.l(key);
         // For the t90.N key, the element's chain is climbed through parent handles read with
         // getObjectVolatile at offset ni0.d. The climb stops at collectJob, at a job that is not
         // a qt1, or at null when a handle is missing.
         if(key == t90.N) {
            gi0 collectJob = (gi0)collectElement;
            gi0 job = (gi0)element;
            // climb the parents until the collecting job or a non-scope job is reached
            while(job != null) {
               if(job == collectJob || !(job instanceof qt1)) {
                  result = job;
                  break;
               }
               qt1 scopeJob = (qt1)job;
               al parentHandle = (al)md.a.getObjectVolatile(scopeJob, ni0.d);
               if(parentHandle != null) {
                  job = parentHandle.getParent();
                  continue;
               }
               job = null;
            }
            // Any stopping point other than collectJob throws. So when collectJob is null, the
            // check passes only if the climb ends at null.
            if(result != collectJob) {
               throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                     + result + ", expected child of " + collectJob
                     + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                     .toString());
            }
            if(collectJob != null) {
               count++;
            }
         } else if(element != collectElement) {
            // A different element under any other key sets the count to Integer.MIN_VALUE, which
            // later increments keep far below zero. A matching element adds 1, so a count of 2
            // becomes 3.
            count = Integer.MIN_VALUE;
         } else {
            count++;
         }
         return count;
      }
      case 13: {
         su1 node = (su1)this.target;
         float x = (Float)first;
         float y = (Float)second;
         // Returns TRUE whatever rd1.I does with the new ru1 built from node and the two floats.
         rd1.I(node.B0(), null, null, new ru1(node, x, y, null), 3);
         return Boolean.TRUE;
      }
      case 14: {
         qo1 state = (qo1)this.target;
         sk1 change = (sk1)first;
         ic1 offset = (ic1)second;
         // change.a() runs before state.d takes the offset's a field.
         change.a();
         state.d = offset.a;
         return tf2.a;
      }
      case 15: {
         vw1 manager = (vw1)this.target;
         a82 menu = (a82)first;
         Context context = (Context)second;
         // When manager.d() gives null, primary and secondary both reach ck1.a as null. Otherwise
         // they come from the pair's d and e fields.
         qg1 pair = manager.d();
         qb primary = pair != null ? (qb)pair.d : null;
         if(pair != null) {
            secondary = (ib2)pair.e;
            result = secondary;
         }
         ck1.a(menu, context, false, primary, secondary, manager.w, new ou1(manager, 3, context));
         return tf2.a;
      }
      case 16: {
         jk0 coordinates = (jk0)this.target;
         h81 firstNode = (h81)first;
         h81 secondNode = (h81)second;
         jk0 firstCoordinates = firstNode.c();
         jk0 secondCoordinates = secondNode.c();
         // Each position long holds a float's raw bits in each half, x in the upper 32 and y in
         // the lower 32. Null coordinates leave the position and end at 0L, which reads as 0.0 in
         // both halves.
         long secondPosition = 0L;
         long firstPosition;
         long firstEnd;
         if(firstCoordinates != null) {
            firstPosition = coordinates.r(firstCoordinates, 0L);
            // The end corner adds the upper and lower int halves of M() to the position's x and y.
            // y's bits are masked to 32 before the OR, so a negative y's sign extension cannot
            // overwrite x.
            float x = Float.intBitsToFloat((int)(firstPosition >> 32)) + (int)(firstCoordinates.M() >> 32);
            float y = Float.intBitsToFloat((int)(firstPosition & 0xffffffffL)) + (int)(firstCoordinates.M() & 0xffffffffL);
            long xBits = Float.floatToRawIntBits(x);
            firstEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
         } else {
            firstPosition = 0L;
            firstEnd = 0L;
         }
         long secondEnd;
         if(secondCoordinates != null) {
            secondPosition = coordinates.r(secondCoordinates, 0L);
            float x = Float.intBitsToFloat((int)(secondPosition >> 32)) + (int)(secondCoordinates.M() >> 32);
            float y = Float.intBitsToFloat((int)(secondPosition & 0xffffffffL)) + (int)(secondCoordinates.M() & 0xffffffffL);
            long xBits = Float.floatToRawIntBits(x);
            secondEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
         } else {
            secondEnd = 0L;
         }
         int firstBottomBits = (int)(firstEnd & 0xffffffffL);
         float firstBottom = Float.intBitsToFloat(firstBottomBits);
         int firstTopBits = (int)(firstPosition & 0xffffffffL);
         float firstHeight = firstBottom - Float.intBitsToFloat(firstTopBits);
         int firstRightBits = (int)(firstEnd >> 32);
         float firstRight = Float.intBitsToFloat(firstRightBits);
         int firstLeftBits = (int)(firstPosition >> 32);
         float firstWidth = firstRight - Float.intBitsToFloat(firstLeftBits);
         int secondBottomBits = (int)(secondEnd & 0xffffffffL);
         float secondBottom = Float.intBitsToFloat(secondBottomBits);
         int secondTopBits = (int)(secondPosition & 0xffffffffL);
         float secondHeight = secondBottom - Float.intBitsToFloat(secondTopBits);
         int secondRightBits = (int)(secondEnd >> 32);
         float secondRight = Float.intBitsToFloat(secondRightBits);
         int secondLeftBits = (int)(secondPosition >> 32);
         float secondWidth = secondRight - Float.intBitsToFloat(secondLeftBits);
         // Example: tops 0 and 2 with bottoms 10 and 12 give verticalOverlap 8, at least half of
         // either height. Lefts 0 and 30 with rights 20 and 50 give horizontalOverlap 0, under
         // half of both widths of 20.
         float top = Math.max(Float.intBitsToFloat(firstTopBits), Float.intBitsToFloat(secondTopBits));
         // Overlaps are clamped at 0, so rectangles that are apart give 0 rather than a negative
         // gap.
         float verticalOverlap = Math.max(0.0F, Math.min(Float.intBitsToFloat(firstBottomBits), Float.intBitsToFloat(secondBottomBits)) - top);
         float left = Math.max(Float.intBitsToFloat(firstLeftBits), Float.intBitsToFloat(secondLeftBits));
         float horizontalOverlap = Math.max(0.0F, Math.min(Float.intBitsToFloat(firstRightBits), Float.intBitsToFloat(secondRightBits)) - left);
         // items sharing a row but not a column are ordered by x, all others by y
         return (!(verticalOverlap >= firstHeight * 0.5F) && !(verticalOverlap >= secondHeight * 0.5F) ? 0 : 1) != 0
               && (!(horizontalOverlap < firstWidth * 0.5F) || !(horizontalOverlap < secondWidth * 0.5F) ? 0 : fallback) != 0
               ? fl2.p(Float.valueOf(Float.intBitsToFloat(firstLeftBits)), Float.valueOf(Float.intBitsToFloat(secondLeftBits)))
               : fl2.p(Float.valueOf(Float.intBitsToFloat(firstTopBits)), Float.valueOf(Float.intBitsToFloat(secondTopBits)));
      }
      case 17: {
         yx1 observer = (zh)this.target;
         Set changes = (Set)first;
         // This is the same metadata walk as case 11. Here observer.s receives the whole set once,
         // at the first element that is not a d42 or whose e(4) is true, and the walk stops there.
         // If no element qualifies, s is never called.
         if(changes instanceof pt1) {
            // walk the packed metadata groups of the set, eight slots per long
            i91 packed = ((pt1)changes).d;
            Object[] elements = packed.b;
            long[] metadata = packed.a;
            int lastGroup = metadata.length - 2;
            if(lastGroup >= 0) {
               int group = 0;
               while(true) {
                  long slots = metadata[group];
                  if((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                     int count = 8 - (~(group - lastGroup) >>> 31);
                     for(int slot = 0; slot < count; slot++) {
                        if((slots & 0xffL) < 128L) {
                           Object element = elements[(group << 3) + slot];
                           if(!(element instanceof d42) || ((d42)element).e(4)) {
                              observer.s(changes);
                              return tf2.a;
                           }
                        }
                        slots >>= 8;
                     }
                     if(count != 8) {
                        break;
                     }
                  }
                  if(group == lastGroup) {
                     break;
                  }
                  group++;
               }
            }
            return tf2.a;
         }
         Iterable iterable = (Iterable)changes;
         // An empty Collection returns at once. Otherwise iteration stops at the first qualifying
         // element and s gets the whole set; if none qualifies, the inner return exits without
         // calling s.
         if(iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return tf2.a;
         }
         Iterator iterator = iterable.iterator();
         while(true) {
            if(iterator.hasNext()) {
               Object element = iterator.next();
               if(element instanceof d42 && !((d42)element).e(4)) {
                  continue;
               }
               break;
            }
            return tf2.a;
         }
         observer.s(changes);
         return tf2.a;
      }
      case 18: {
         k22 observer = (k22)this.target;
         Set changes = (Set)first;
         AtomicReference pending = observer.b;
         // Merges the set into observer.b without a lock. Null becomes the set itself, and a Set
         // is combined with it through fq0.L. A List is extended through bm.D0 with fq0.K of the
         // set, and any other value reports through qp.b and uh.e, then returns null.
         retry: while(true) {
            Object current = pending.get();
            Collection updated;
            if(current == null) {
               updated = (Collection)changes;
            } else if(current instanceof Set) {
               updated = fq0.L(new Set[]{(Set)current, changes});
            } else {
               if(!(current instanceof List)) {
                  qp.b("Unexpected notification");
                  uh.e();
                  return result;
               }
               updated = bm.D0((Collection)current, fq0.K(changes));
            }
            // A failed compareAndSet is retried unchanged while the reference still holds current.
            // If another thread replaced it, the merge restarts from the new value, so that update
            // is not overwritten.
            while(!pending.compareAndSet(current, updated)) {
               if(pending.get() != current) {
                  continue retry;
               }
            }
            // observer.b() is consulted only after the merge is published. When it is true, a new
            // w8(26, observer) goes to observer.a.g.
            if(observer.b()) {
               observer.a.g(new w8(26, observer));
            }
            result = tf2.a;
            return result;
         }
      }
      case 19: {
         // finds the first of the strings in the sequence and returns its position and length
         List strings = (List)this.target;
         CharSequence sequence = (CharSequence)first;
         int startIndex = (Integer)second;
         qg1 match;
         search: {
            // A single string is searched with l42.y from startIndex as given. With more strings,
            // startIndex is first clamped to 0.
            if(strings.size() == 1) {
               String single = (String)bm.E0(strings);
               int found = l42.y(sequence, single, startIndex, false, 4);
               if(found >= 0) {
                  Integer position = found;
                  match = new qg1(position, single);
               } else {
                  match = null;
               }
            } else {
               // Positions run from startIndex up to and including sequence.length(), and at each
               // one the strings are tried in list order, so an earlier entry beats a later one at
               // the same position. Example: strings ["ab", "a"] in "xab" from 0 fail at 0 and
               // match "ab" at 1, giving position 1 and length 2.
               sg0 range = new ug0(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length(), 1);
               int step = range.f;
               int last = range.e;
               // A String sequence is tested with regionMatches; any other CharSequence goes
               // through l42.B with false.
               if(sequence instanceof String) {
                  if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                     while(true) {
                        Iterator iterator = strings.iterator();
                        Object candidate;
                        String text;
                        do {
                           if(!iterator.hasNext()) {
                              candidate = null;
                              break;
                           }
                           candidate = iterator.next();
                           text = (String)candidate;
                        } while(!text.regionMatches(0, (String)sequence, startIndex, text.length()));
                        String matched = (String)candidate;
                        if(matched != null) {
                           Integer position = startIndex;
                           match = new qg1(position, matched);
                           break search;
                        }
                        if(startIndex == last) {
                           break;
                        }
                        startIndex += step;
                     }
                     match = null;
                  } else {
                     match = null;
                  }
               } else if(step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                  while(true) {
                     Iterator iterator = strings.iterator();
                     Object candidate;
                     String text;
                     do {
                        if(!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = iterator.next();
                        text = (String)candidate;
                     } while(!l42.B(text, 0, sequence, startIndex, text.length(), false));
                     String matched = (String)candidate;
                     if(matched != null) {
                        Integer position = startIndex;
                        match = new qg1(position, matched);
                        break search;
                     }
                     if(startIndex == last) {
                        break;
                     }
                     startIndex += step;
                  }
                  match = null;
               } else {
                  match = null;
               }
            }
         }
         // The matched string is replaced by its length, so the result holds position and length,
         // or is null when nothing matched.
         if(match != null) {
            Object position = match.d;
            Integer length = ((String)match.e).length();
            result = new qg1(position, length);
         }
         return result;
      }
      case 20: {
         TextClassification classification = (TextClassification)this.target;
         pp composer = (pp)first;
         composer.c0(950061013);
         // String.valueOf turns a null label into the text "null" instead of throwing.
         String label = String.valueOf(classification.getLabel());
         composer.q(false);
         return label;
      }
      case 21: {
         RemoteAction action = (RemoteAction)this.target;
         pp composer = (pp)first;
         composer.c0(-1376593684);
         String title = action.getTitle().toString();
         composer.q(false);
         return title;
      }
      case 22: {
         h80 callback = (h80)this.target;
         // Only first is forwarded; second is ignored.
         callback.g(first);
         return tf2.a;
      }
      case 23: {
         wf alignment = (wf)this.target;
         yg0 size = (yg0)first;
         kk0 direction = (kk0)second;
         // Only the width from the upper half of size.a is passed. The offset goes into the upper
         // 32 bits and the lower half stays 0, so width 100 with an offset of 50 packs as 50L <<
         // 32.
         long packed = (long)alignment.a(0, (int)(size.a >> 32), direction) << 32;
         return new rg0(packed);
      }
      case 24: {
         xf alignment = (xf)this.target;
         yg0 size = (yg0)first;
         // Uses the lower half of size.a. The mask keeps a negative offset from filling the upper
         // half with sign bits, so the upper half stays 0.
         long packed = alignment.a(0, (int)(size.a & 0xffffffffL)) & 0xffffffffL;
         return new rg0(packed);
      }
      default: {
         yf alignment = (yf)this.target;
         yg0 size = (yg0)first;
         kk0 direction = (kk0)second;
         // Passes the whole packed size and returns the resulting long as is.
         long packed = alignment.a(0L, size.a, direction);
         return new rg0(packed);
      }
