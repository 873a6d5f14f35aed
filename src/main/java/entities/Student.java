/*
 * Simulates and draws one wandering character that moves toward a chosen destination, wraps around
 * the screen edges, and rises then falls when dying. Each call to render goes through getFrame,
 * which first runs update to move rect and set the facing flags, and then uses getState to pick a
 * frame from the student.png sheet. Destinations come from the shared Bread object, the Global_2
 * fields and the ten item arrays passed in on every call, and a new one is chosen only when
 * walkTimer runs out. Every instance loads its own sounds and texture, and dispose frees them.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld58.game.rcr;

import effects.HealthBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import levelElements.Bread;

import u.UsefulMethods;

import syrinex.Amethyst;
import syrinex.Copper;
import syrinex.Diamond;
import syrinex.Food;
import syrinex.Gold;
import syrinex.Platinum;
import syrinex.Ruby;
import syrinex.Sapphire;
import syrinex.Silver;
import syrinex.Topaz;

/**
 * Position and size live in rect, which movement, wrapping and drawing all use. The Sprite bounds
 * set in the constructor stay at the origin and are not moved by update.
 */
public class Student extends Sprite {

    /**
     * getFrame compares these two states so that the animation timer restarts whenever the chosen
     * state changes.
     */
    public State currentState;
    public State previousState;

    /**
     * Each walking animation loops over two 50-pixel frames at 0.1 seconds per frame.
     */
    private Animation<TextureRegion> walkLeft;
    private Animation<TextureRegion> walkRight;

    /**
     * getState returns DEAD first, then WALKLEFT or WALKRIGHT, and MAIN as the idle frame when no
     * horizontal walk flag pair matches.
     */
    public enum State{
        WALKLEFT,
        WALKRIGHT,
        DEAD,
        MAIN
    }

    // health
    public int health = 100;
    public int healthMax = 100;

    /**
     * t1 is the single sprite sheet; every region is a 50x50 cell in its top row.
     */
    private Texture t1;
    private TextureRegion main;
    private TextureRegion dying;
    public Color color;

    /**
     * Speed is picked once per instance between 100 and 200 units per second and scales both
     * walking and falling.
     */
    public Float speed = MathUtils.random(100f, 200f);
    public Rectangle rect;

    /**
     * The move flags are written by getCorrectWalkingAnimation. isDying is only read in this
     * class, and once it is true update switches to the falling motion.
     */
    public boolean rmove, lmove, umove, dmove, isDying;

    // for animation
    public static boolean r,l, u, d;

    /**
     * Cell width and height used to cut regions out of t1, so column n starts at x = n * 50.
     */
    private int _sw, _sh;

    protected int MoveBufferX = 0, MoveBufferY = 0;

    /**
     * Loads the same file as death but is never played here, only disposed.
     */
    private Sound sfx_death;

    // All the sounds
    private Sound hurt, hurt2, hurt3, hurt4, hurt5, hurt6, hurt7, hurt8, hurt9, hurt10, hurt11, hurt12, hurt13,hurt14,hurt15,hurt16,hurt17,hurt18,hurt19,hurt20,hurt21,hurt22,hurt23;
    /**
     * Clips picked at random by playRandomEatSound.
     */
    private Sound eat, eat2, eat3, eat4, eat5, eat6, eat7, eat8, eat9, eat10, eat11;
    /**
     * Clips picked at random by playRandomDeathSound, which update calls with 15 and MoveFalling
     * calls with 6.
     */
    private Sound death, death2, death3, death4, death5, death6, death7, death8, death9, death10, death11, death12, death13,death14,death15;
    /**
     * Clips picked at random by playRandomRoarSound.
     */
    private Sound roar, roar2, roar3, roar4, roar5;

    public int SpeedScale = 20;

    public boolean isJumping = false;

    Vector2 position = new Vector2();
    Vector2 velocity = new Vector2();
    Vector2 movement = new Vector2();
    Vector2 touch = new Vector2();
    /**
     * dir is the unit vector toward the current destination and keeps its value between
     * re-targets. Because it starts at zero and walkTimer starts at 0, the first update chooses a
     * destination before any movement.
     */
    Vector2 dir = new Vector2();

    /**
     * sp and ep are the start and end of the current path. GetDirection turns ep into the
     * direction in place, and getClosestEnemy also overwrites ep while scanning.
     */
    public Vector2 sp = new Vector2(0, 0);
    public Vector2 ep = new Vector2(0, 0);

    // Useful booleans
    public boolean isWait = true, getDir, isDead, isEating, isFat;

    /**
     * Counts the updates spent in the dying motion; after 40 of them update sets isDead.
     */
    private int isDyingTimer = 40;
    /**
     * Ensures update plays only one death sound per dying phase; it is cleared again once the
     * student is dead.
     */
    private boolean playOnce;

    /**
     * Only setTargetToClosestItem writes these, so after a bread or fat re-target the facing still
     * follows the last item that was picked.
     */
    private float targetX, targetY;
    /**
     * Counts down once per update. At zero a new destination is chosen and the counter is reloaded
     * from walkTimerMax.
     */
    private int walkTimer;
    /**
     * Fixed per instance between 10 and 200. With 50, a destination is chosen on update 1, the
     * timer reads 49 after that update and 0 after update 50, so update 51 chooses again, which is
     * every 50 updates.
     */
    private int walkTimerMax = MathUtils.random(10, 200);

    /**
     * About half the students face by comparing x with their target and the rest by comparing y.
     */
    private boolean isChosen;

    public boolean canHit = true;

    /**
     * Set the first time isEating is seen, so at most one eat sound is played per instance.
     */
    private boolean isOneEatSound;

    // Health bar
    public HealthBar healthBar;

    // Individual Stockpiles
    public int amethystStockpile, copperStockpile, diamondStockpile, goldStockpile, platinumStockpile, rubyStockpile,
            sapphireStockpile, silverStockpile, topazStockpile;

    /**
     * Compared with bread.uuid using ==, which matches only when bread holds this very UUID
     * object.
     */
    public UUID uuid = UUID.randomUUID();

    /**
     * Number of MoveFalling calls that move the student upward before it starts dropping.
     */
    private int fallUpTimer = 10;

    // this is for the frame by frame animations
    private float _stateTimer;
    private boolean isAnimationOver;

    /**
     * Cleared every update once the student is dead.
     */
    public boolean isHolding;

    /**
     * Builds a 50x50 student at (_x, _y). Because it creates a Texture and Sounds through Gdx, it
     * must run after the libGDX application has started.
     */
    public Student(int _x, int _y){
        rect = new Rectangle();
        rect.x = _x;
        rect.y = _y;
        rect.width = 50;
        rect.height = 50;

        _sw = 50; _sh = 50;

        healthBar = new HealthBar(_x, _y, 50f, 2f);

        // Chose one of the two animation orderings

        if(MathUtils.random(1,2) == 1){
            isChosen = true;
        }

        // position is set only here and is not kept in step with rect afterwards.
        position.set(rect.getX(), rect.getY());

        sfx_death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));

        hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt.ogg"));
        hurt2 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt2.ogg"));
        hurt3 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt3.ogg"));
        hurt4 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt4.ogg"));
        hurt5 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt5.ogg"));
        hurt6 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt6.ogg"));
        hurt7 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt7.ogg"));
        hurt8 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt8.ogg"));
        hurt9 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt9.ogg"));
        hurt10 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt10.ogg"));
        hurt11 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt11.ogg"));
        hurt12 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt12.ogg"));
        hurt13 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt13.ogg"));
        hurt14 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt14.ogg"));
        hurt15 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt15.ogg"));
        hurt16 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt16.ogg"));
        hurt17 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt17.ogg"));
        hurt18 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt18.ogg"));
        hurt19 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt19.ogg"));
        hurt20 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt20.ogg"));
        hurt21 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt21.ogg"));
        hurt22 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt22.ogg"));
        hurt23 = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt23.ogg"));

        eat = Gdx.audio.newSound(Gdx.files.internal("sfx/eat.ogg"));
        eat2 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat2.ogg"));
        eat3 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat3.ogg"));
        eat4 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat4.ogg"));
        eat5 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat5.ogg"));
        eat6 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat6.ogg"));
        eat7 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat7.ogg"));
        eat8 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat8.ogg"));
        eat9 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat9.ogg"));
        eat10 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat10.ogg"));
        eat11 = Gdx.audio.newSound(Gdx.files.internal("sfx/eat11.ogg"));

        death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
        death2 = Gdx.audio.newSound(Gdx.files.internal("sfx/death2.ogg"));
        death3 = Gdx.audio.newSound(Gdx.files.internal("sfx/death3.ogg"));
        death4 = Gdx.audio.newSound(Gdx.files.internal("sfx/death4.ogg"));
        death5 = Gdx.audio.newSound(Gdx.files.internal("sfx/death5.ogg"));
        death6 = Gdx.audio.newSound(Gdx.files.internal("sfx/death6.ogg"));
        death7 = Gdx.audio.newSound(Gdx.files.internal("sfx/death7.ogg"));
        death8 = Gdx.audio.newSound(Gdx.files.internal("sfx/death8.ogg"));
        death9 = Gdx.audio.newSound(Gdx.files.internal("sfx/death9.ogg"));
        death10 = Gdx.audio.newSound(Gdx.files.internal("sfx/death10.ogg"));
        death11 = Gdx.audio.newSound(Gdx.files.internal("sfx/death11.ogg"));
        death12 = Gdx.audio.newSound(Gdx.files.internal("sfx/death12.ogg"));
        death13 = Gdx.audio.newSound(Gdx.files.internal("sfx/death13.ogg"));
        death14 = Gdx.audio.newSound(Gdx.files.internal("sfx/death14.ogg"));
        death15 = Gdx.audio.newSound(Gdx.files.internal("sfx/death15.ogg"));

        roar = Gdx.audio.newSound(Gdx.files.internal("sfx/roar.ogg"));
        roar2 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar2.ogg"));
        roar3 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar3.ogg"));
        roar4 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar4.ogg"));
        roar5 = Gdx.audio.newSound(Gdx.files.internal("sfx/roar5.ogg"));

        t1 = new Texture(Gdx.files.internal("student.png"));

        // The idle frame is column 0 and the dying frame is column 6, at x = 300.
        main = new TextureRegion(t1, 0 * _sw, 0*_sh, _sw, _sh);
        dying = new TextureRegion(t1, 6 * _sw, 0*_sh, _sw, _sh);

        // One frames array is filled and cleared for each of the two walking animations in turn.
        Array<TextureRegion> frames = new Array<>();

        // Walking left
        frames.add(new TextureRegion(t1, 2 * _sw, 0*_sh, _sw, _sh));
        // Columns 2 and 3 make up the left walk.
        frames.add(new TextureRegion(t1, 3 * _sw, 0*_sh, _sw, _sh));

        // Make this walkLeft
        walkLeft = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        // walking right
        frames.add(new TextureRegion(t1, 4 * _sw, 0*_sh, _sw, _sh));
        // Columns 4 and 5 make up the right walk.
        frames.add(new TextureRegion(t1, 5 * _sw, 0*_sh, _sw, _sh));

        walkRight = new Animation<TextureRegion>(0.1f, frames, Animation.PlayMode.LOOP);
        frames.clear();

        // Each color channel is drawn from 0.1 to 1 so the tint is never fully black, and alpha is
        // fixed at 1.
        color = new Color(
                MathUtils.random(0.1f, 1),
                MathUtils.random(0.1f, 1),
                MathUtils.random(0.1f, 1),
                1
        );

        // Gives the Sprite a size and the idle region before the first getFrame call.
        setBounds(0,0, _sw, _sh);
        setRegion(main);
        // r is static, so this sets the shared right-facing flag for every instance.
        r = true;
    }

    /**
     * Vector2.sub and nor change ep in place and return it, so the returned direction is the same
     * object as ep. For example, sp (0,0) and ep (3,4) give (0.6, 0.8). If the two points are
     * equal, nor leaves a zero vector and the student stands still until the next re-target.
     */
    public Vector2 GetDirection(Vector2 sp, Vector2 ep){
        return ep.sub(sp).nor();
    }

    /**
     * Runs one step: either the dying motion or choosing and walking toward a destination, then
     * the eat sound check and the facing flags. The order matters because the facing flags read
     * targetX and targetY as they stand after this step.
     */
    public void update(float dt, OrthographicCamera camera, Array<Amethyst> amethystGems, Array<Copper> copperMetals, Array<Diamond> diamondGems,
                       Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals, Array<Ruby> rubyGems,
                       Array<Sapphire> sapphireGems, Array<Silver> silverMetals, Array<Topaz> topazGems, Bread bread){

        // isDyingTimer starts at 40 and is only counted down here, so a dying student rises and
        // falls for 40 updates. Once it reaches zero, isDead is set and movement stops.
        if(isDying && isDyingTimer > 0){
            // MoveFalling may also play death sounds, but this one is guarded by playOnce so it
            // fires once.
            if(!Global_2.SetVolumeToZero && !playOnce){
                playOnce = true;
                playRandomDeathSound(15);
            }
            isDyingTimer--;
            MoveFalling(speed, dt);
        }
        else{

            // This branch is reached only after the dying countdown ends, and from then on the
            // student stays still.
            if(isDying && isDyingTimer <= 0) isDead = true;

            if(isDead){
                rect.x += 0;
                rect.y += 0;
                playOnce = false;
                isHolding = false;
            }
            else{

                // The walkTimer is so that all the kids don't choose at the same time.
                if(walkTimer <= 0){
                    walkTimer = walkTimerMax;

                    // A fresh start vector is needed because GetDirection mutates ep, and sp must
                    // not share an object with earlier vectors.
                    sp = new Vector2(rect.x, rect.y);

                    // A student whose UUID the bread holds moves along the line from Global_2.P
                    // toward itself, and therefore away from that point.
                    if(bread.uuid == uuid){
                        sp = new Vector2(Global_2.P.x, Global_2.P.y);
                        ep = new Vector2(rect.x , rect.y);
                        dir = GetDirection(sp, ep);
                    }
                    else if(!bread.isCarriedByPlayer && Global_2.WhatLevel != 1 && !bread.isCarried){

                        ep = new Vector2(bread.rect.x, bread.rect.y);
                        dir = GetDirection(sp, ep);

                    }
                    else if(bread.isCarriedByPlayer && Global_2.WhatLevel != 1) {
                        ep = new Vector2(Global_2.P.x, Global_2.P.y);
                        dir = GetDirection(sp, ep);
                    }
                    else if(!isFat){
                        getClosestEnemy(amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals,
                                rubyGems, sapphireGems, silverMetals, topazGems);
                        ep = new Vector2(targetX,targetY);
                        dir = GetDirection(sp, ep);
                    }
                    // Fat students head back to the left edge
                    else{
                        // The destination has x 0 and a random y from 505 to 960, chosen again
                        // each time walkTimer expires.
                        ep = new Vector2(0, 0 + MathUtils.random(505, 960));
                        dir = GetDirection(sp, ep);
                    }
                }

                if(walkTimer > 0) walkTimer--;


                // Movement is in units per second. With speed 150, dt 1/60 and dir (1,0), the
                // student moves 2.5 units.
                rect.x += (dir.x * speed) * dt;
                rect.y += (dir.y * speed) * dt;

                // Leaving one edge puts the student on the opposite one, so x stays within 0 to
                // 1920 and y within 0 to 1010.
                if (rect.x < 0) rect.x = 1920;
                if (rect.x > 1920) rect.x = 0;

                if (rect.y < 0) rect.y = 1010;
                if (rect.y > 1010) rect.y = 0;
            }
        }

        // This is for all the sounds and animations per creature
        // MUST BE CALLED BEFORE IF ANIMATIONS ARE TRUE
        checkIfAnimationsAreDone();

        // Runs after movement so that the facing compares the target with the updated position.
        getCorrectWalkingAnimation(dt);
    }

    /**
     * For the first 10 calls the student rises at twice its speed, and for the rest of the 40
     * dying updates it drops at the same rate. With speed 150 and dt 1/60 that is 5 units per
     * update, so 50 up and then 150 down.
     */
    public void MoveFalling(float speed, float dt){
        if(fallUpTimer > 0){
            rect.y += (speed * 2) * dt;
            fallUpTimer--;

            // Each rising call also plays one of the first 6 death clips, so up to 10 extra sounds
            // overlap the one from update.
            if(!Global_2.SetVolumeToZero) playRandomDeathSound(6);
        }

        else{
            rect.y -= (2 * speed) * dt;
        }
    }

    /**
     * Plays a single eat clip, chosen from the first five, the first time isEating is seen true.
     */
    private void checkIfAnimationsAreDone(){
        if(isEating && !isOneEatSound) {
            isOneEatSound = true;

            if(!Global_2.SetVolumeToZero) playRandomEatSound(5);
        }
    }

    /**
     * Checks every item in the ten arrays and keeps the nearest one that is neither dead nor
     * carried, then stores its corner in targetX and targetY. closestDistance starts at 1000000,
     * so items that far or farther are never picked. The ep field is overwritten with the last
     * scanned item's position as a side effect.
     */
    private Vector2 getClosestEnemy(Array<Amethyst> amethystGems, Array<Copper> copperMetals, Array<Diamond> diamondGems,
                                    Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals,
                                    Array<Ruby> rubyGems, Array<Sapphire> sapphireGems, Array<Silver> silverMetals,
                                    Array<Topaz> topazGems){

        float closestDistance = 1000000;

        Vector2 _sp = new Vector2(rect.x, rect.y);
        // The fallback target is a copy of the current ep field, so if no item qualifies the
        // target becomes whatever ep held on entry.
        Vector2 _ep = new Vector2(ep.x, ep.y);

        HashMap<Float, Vector2> _distances = new HashMap<>();

        Iterator<Amethyst> iter = amethystGems.iterator();
        while(iter.hasNext()){
            Amethyst am = iter.next();
            ep = new Vector2(am.rect.x, am.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            // For example, eligible items at distances 300 and 120 leave closestDistance at 120
            // and _ep at the second item's corner.
            if(dist < closestDistance && !am.isDead && !am.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            // Keys are the running minimum, so a key that repeats just replaces its entry with the
            // same best position.
            _distances.put(closestDistance, _ep);
        }

        Iterator<Copper> iter1 = copperMetals.iterator();
        while(iter1.hasNext()){
            Copper cp = iter1.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Diamond> iter2 = diamondGems.iterator();
        while(iter2.hasNext()){
            Diamond cp = iter2.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Food> iter3 = foodHealth.iterator();
        while(iter3.hasNext()){
            Food cp = iter3.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Gold> iter4 = goldMetals.iterator();
        while(iter4.hasNext()){
            Gold cp = iter4.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Platinum> iter5 = platinumMetals.iterator();
        while(iter5.hasNext()){
            Platinum cp = iter5.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Ruby> iter6 = rubyGems.iterator();
        while(iter6.hasNext()){
            Ruby cp = iter6.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Sapphire> iter7 = sapphireGems.iterator();
        while(iter7.hasNext()){
            Sapphire cp = iter7.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Silver> iter8 = silverMetals.iterator();
        while(iter8.hasNext()){
            Silver cp = iter8.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        Iterator<Topaz> iter9 = topazGems.iterator();
        while(iter9.hasNext()){
            Topaz cp = iter9.next();
            ep = new Vector2(cp.rect.x, cp.rect.y);
            float dist = UsefulMethods.GetDistance(_sp, ep);
            if(dist < closestDistance && !cp.isDead && !cp.isCarried){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance, _ep);
        }

        // This entry is always added, so the lookup below finds a value even when every array is
        // empty.
        _distances.put(closestDistance, _ep);

        // closestDistance only ever goes down, so this loop ends on the same value it started
        // with.
        for(Float key : _distances.keySet()){
            if(key < closestDistance) closestDistance = key;
        }

        Vector2 td = _distances.get(closestDistance);
        // When the lookup gives a position, it becomes the new facing target.
        if(!isEmpty(td)){
            setTargetToClosestItem(td.x, td.y);
        }
        else{
            td = new Vector2(960, 505);
        }
        return td;
    }

    /**
     * True only for null; a zero vector still counts as a position.
     */
    private boolean isEmpty(Vector2 v){
        if(v == null) return true;
        return false;
    }

    private void setTargetToClosestItem(float _x, float _y){
        targetX = _x;
        targetY = _y;
    }

    /**
     * Sets the instance move flags and the shared static direction flags from where the target
     * lies. A tie (target equal to the position) is treated as left or down. getState has no up or
     * down states, so students with isChosen false show the MAIN frame whenever they are not dead.
     */
    private void getCorrectWalkingAnimation(float dt){


        if(isChosen) {
            if (targetX > rect.x) {
                rmove = true;
                lmove = false;

                r = true;l = false;u = false;d = false;
            }
            else if (targetX <= rect.x) {
                lmove = true;
                rmove = false;

                l = true;r = false;u = false;d = false;
            }
        }
        else{
            if (targetY > rect.y) {
                umove = true;
                dmove = false;

                u = true;d = false;l = false;r = false;
            }
            else if (targetY <= rect.y) {
                dmove = true;
                umove = false;

                d = true;u = false;l = false;r = false;
            }
        }
    }


    /**
     * Calling this advances the simulation through update, so each call moves the student one more
     * step before returning the frame for its new state.
     */
    public TextureRegion getFrame(OrthographicCamera camera, float dt, Array<Amethyst> amethystGems, Array<Copper> copperMetals, Array<Diamond> diamondGems,
                                  Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals, Array<Ruby> rubyGems,
                                  Array<Sapphire> sapphireGems, Array<Silver> silverMetals, Array<Topaz> topazGems, Bread bread){

        update(dt, camera, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems,
                sapphireGems, silverMetals, topazGems, bread);

        TextureRegion region;

        // getState reads the static flags right after this instance's update has set them, so they
        // describe this student.
        currentState = getState();

        switch (currentState){
            case WALKRIGHT:
                region = walkRight.getKeyFrame(_stateTimer, true);
                break;
            case WALKLEFT:
                region = walkLeft.getKeyFrame(_stateTimer, true);
                break;
            case DEAD:
                region = dying;
                break;
            case MAIN:
                region = main;
                break;
            default:
                region = main;
                break;
        }

        // The timer restarts at 0 on the first frame of a new state and then adds dt while the
        // state holds. For example, after 0.15 seconds of WALKRIGHT, frame (int)(0.15 / 0.1) % 2 =
        // 1 is shown.
        if(currentState != previousState) isAnimationOver = false;
        if(!isAnimationOver && currentState == previousState){_stateTimer += dt; }
        else _stateTimer = 0;

        previousState = currentState;

        return region;
    }

    /**
     * The order gives priority: being dead comes before either walk state, and left is checked
     * before right.
     */
    public State getState(){

        if(isDead) return State.DEAD;
        else if(l && lmove) return State.WALKLEFT;
        else if(r && rmove) return State.WALKRIGHT;
        else{
            return State.MAIN;
        }
    }

    /**
     * The clip number is picked from 1 to numberOfSounds. Any number past 22 falls through to
     * hurt23.
     */
    public void playRandomHurtSound(int numberOfSounds){
        int randomSound = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero){
            if(randomSound == 1) hurt.play();
            else if(randomSound == 2) hurt2.play();
            else if(randomSound == 3) hurt3.play();
            else if(randomSound == 4) hurt4.play();
            else if(randomSound == 5) hurt5.play();
            else if(randomSound == 6) hurt6.play();
            else if(randomSound == 7) hurt7.play();
            else if(randomSound == 8) hurt8.play();
            else if(randomSound == 9) hurt9.play();
            else if(randomSound == 10) hurt10.play();
            else if(randomSound == 11) hurt11.play();
            else if(randomSound == 12) hurt12.play();
            else if(randomSound == 13) hurt13.play();
            else if(randomSound == 14) hurt14.play();
            else if(randomSound == 15) hurt15.play();
            else if(randomSound == 16) hurt16.play();
            else if(randomSound == 17) hurt17.play();
            else if(randomSound == 18) hurt18.play();
            else if(randomSound == 19) hurt19.play();
            else if(randomSound == 20) hurt20.play();
            else if(randomSound == 21) hurt21.play();
            else if(randomSound == 22) hurt22.play();
            else hurt23.play();
        }
    }

    /**
     * Numbers above 11 match no branch and play nothing.
     */
    public void playRandomEatSound(int numberOfSounds){
        int randomSound = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (randomSound == 1) eat.play();
            else if (randomSound == 2) eat2.play();
            else if (randomSound == 3) eat3.play();
            else if (randomSound == 4) eat4.play();
            else if (randomSound == 5) eat5.play();
            else if (randomSound == 6) eat6.play();
            else if (randomSound == 7) eat7.play();
            else if (randomSound == 8) eat8.play();
            else if (randomSound == 9) eat9.play();
            else if (randomSound == 10) eat10.play();
            else if (randomSound == 11) eat11.play();
        }
    }

    /**
     * The local r hides the static facing flag r inside this method. Any number past 14 plays
     * death15.
     */
    public void playRandomDeathSound(int numberOfSounds){
        int r = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (r == 1) death.play();
            else if (r == 2) death2.play();
            else if (r == 3) death3.play();
            else if (r == 4) death4.play();
            else if (r == 5) death5.play();
            else if (r == 6) death6.play();
            else if (r == 7) death7.play();
            else if (r == 8) death8.play();
            else if (r == 9) death9.play();
            else if (r == 10) death10.play();
            else if (r == 11) death11.play();
            else if (r == 12) death12.play();
            else if (r == 13) death13.play();
            else if (r == 14) death14.play();
            else death15.play();
        }
    }

    /**
     * Numbers above 5 match no branch and play nothing.
     */
    public void playRandomRoarSound(int numberOfSounds){
        int randomSound = MathUtils.random(1, numberOfSounds);
        if(!Global_2.SetVolumeToZero) {
            if (randomSound == 1) roar.play();
            else if (randomSound == 2) roar2.play();
            else if (randomSound == 3) roar3.play();
            else if (randomSound == 4) roar4.play();
            else if (randomSound == 5) roar5.play();
        }
    }

    /**
     * Frees the sounds and the sheet texture, so the instance must not be rendered or asked to
     * play sounds after this call.
     */
    public void dispose(){
        sfx_death.dispose();

        hurt.dispose();
        hurt2.dispose();

        eat.dispose();
        eat2.dispose();
        eat3.dispose();
        eat4.dispose();
        eat5.dispose();
        eat6.dispose();
        eat7.dispose();
        eat8.dispose();
        eat9.dispose();
        eat10.dispose();
        eat11.dispose();

        death.dispose();
        death2.dispose();
        death3.dispose();
        death4.dispose();
        death5.dispose();
        death6.dispose();
        death7.dispose();
        death8.dispose();
        death9.dispose();
        death10.dispose();
        death11.dispose();
        death12.dispose();
        death13.dispose();
        death14.dispose();
        death15.dispose();

        hurt.dispose();
        hurt2.dispose();
        hurt3.dispose();
        hurt4.dispose();
        hurt5.dispose();
        hurt6.dispose();
        hurt7.dispose();
        hurt8.dispose();
        hurt9.dispose();
        hurt10.dispose();
        hurt11.dispose();
        hurt12.dispose();
        hurt13.dispose();
        hurt14.dispose();
        hurt15.dispose();
        hurt16.dispose();
        hurt17.dispose();
        hurt18.dispose();
        hurt19.dispose();
        hurt20.dispose();
        hurt21.dispose();
        hurt22.dispose();
        hurt23.dispose();

        roar.dispose();
        roar2.dispose();
        roar3.dispose();
        roar4.dispose();
        roar5.dispose();

        t1.dispose();
    }

    /**
     * Every call both steps the student forward and draws its current frame with the lower-left
     * corner at rect.x, rect.y. It therefore has to be called exactly once per game frame to keep
     * movement at the intended speed.
     */
    public void render(rcr game, OrthographicCamera camera, float dt, Array<Amethyst> amethystGems, Array<Copper> copperMetals,
                       Array<Diamond> diamondGems, Array<Food> foodHealth, Array<Gold> goldMetals, Array<Platinum> platinumMetals,
                       Array<Ruby> rubyGems, Array<Sapphire> sapphireGems, Array<Silver> silverMetals, Array<Topaz> topazGems,
                       Bread bread) {
        game.batch.draw(getFrame(camera, dt, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals,
                rubyGems, sapphireGems, silverMetals, topazGems, bread),
                rect.x, rect.y);
    }
}
