/*
 * Runs the first playable level as a libGDX screen. The constructor loads sounds and music and
 * builds empty lists and item suppliers, then render works as a per-frame state machine that picks
 * one of four phases in order: pause menu, staged loading, a skippable intro message, or play.
 * During play each frame draws the level, the items, the player, the shots and a HUD beside the
 * player, then runs the collision checks, which move score, health and stockpiles held in static
 * fields on Player and Global_2. Students and ships compete with the player for items and the
 * bread. The level ends when the player brings the bread to the portal, which scores the leftovers
 * and switches to the store, while death leads to the lose screen; every switch away disposes this
 * screen's sounds first.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.Explosion;
import effects.FireParticle;
import effects.Fireworks;
import effects.School;
import effects.Torch;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;
import entities.Student;

import java.util.Iterator;

import levelElements.Bread;
import levelElements.Cafeteria;
import levelElements.Halo;
import levelElements.Exit;

import u.UsefulMethods;

import syrinex.Amethyst;
import syrinex.AmethystHUD;
import syrinex.Copper;
import syrinex.CopperHUD;
import syrinex.Diamond;
import syrinex.DiamondHUD;
import syrinex.Food;
import syrinex.Gold;
import syrinex.GoldHUD;
import syrinex.Platinum;
import syrinex.PlatinumHUD;
import syrinex.Ruby;
import syrinex.RubyHUD;
import syrinex.Sapphire;
import syrinex.SapphireHUD;
import syrinex.Silver;
import syrinex.SilverHUD;
import syrinex.Topaz;
import syrinex.TopazHUD;
import syrinex.UnearthAmethyst;
import syrinex.UnearthCopper;
import syrinex.UnearthDiamond;
import syrinex.UnearthGold;
import syrinex.UnearthPlatinum;
import syrinex.UnearthRubies;
import syrinex.UnearthSapphire;
import syrinex.UnearthSilver;
import syrinex.UnearthTopaz;

/**
 * One instance holds one run of the level: restart, death and level end each replace it with a new
 * screen instead of resetting fields, while score, health and stockpiles live in statics and so
 * outlast the instance.
 */
public class LevelZero implements Screen {
	/**
	 * Shared game object; its batch and font draw everything here, and its setScreen performs
	 * every transition away from this level.
	 */
	final rcr game;
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	private Player player;

	int currentFrame = 1;
	int MAX_FRAMES = 5;

	/**
	 * World size in world units: the FitViewport keeps a 1920 by 1010 world visible at any window
	 * size, and the same numbers bound the random spawn heights and the pause menu's placement.
	 */
	public int sw = 1920;
	public int sh = 1010;

	/**
	 * Enemy ships drawn and collided during play; the ship loading stage replaces it with a fresh
	 * empty array, and a ship leaves it when its health reaches zero.
	 */
	private Array<EvilShip> evilShips;
	
	private PausePerson pp;
	private Sound enter;
	private Sound death;
	/**
	 * Frames still to run of the dying step once Player.health is at or below zero; the step stops
	 * repeating after 40 frames.
	 */
	private int isDeadTimer = 40;
	 
	private Sound enter2;
	private boolean isEverythingLoaded;
	/**
	 * Label drawn during loading; it names the stage that ran last.
	 */
	private String whatIsLoading = "";
	/**
	 * Frames to wait before the next loading stage may run; each stage reloads it from DTSpd, and
	 * the loading branch counts it down once per frame.
	 */
	private int delayTimer;
	private int DTSpd = 2;
	
	/**
	 * Loading stage flags, set in the order level, player, ships; isEverythingLoaded then moves
	 * render from loading to the intro and play.
	 */
	private boolean isLevelAdded;
	private boolean isPlayerAdded;

	private Sound reverseSlide;

	
	private Sound click;
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	private Sound boom;
	/**
	 * Set by the player stage; the ship stage runs only once it is true.
	 */
	private boolean evilShipLoop;
	private boolean isEvilShipsAdded;
	private Torch torch;
	/**
	 * Fire sprites from the torch, filled at load time at the point Global_2.P; public, so code
	 * holding this screen can reach them.
	 */
	public Array<FireParticle> fireParticles;
	private School school;

	private Array<Student> students;
	


	/**
	 * Each Unearth object supplies new items through obtain(), and its matching list holds the
	 * items on the field; a player pickup removes from the list, and a dying ship adds its
	 * stockpile back into it.
	 */
	private UnearthRubies rubies;
	private Array<Ruby>rubyGems;
	
	private UnearthSapphire sapphires;
	private Array<Sapphire>sapphireGems;

	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;

	private UnearthCopper coppers;
	private Array<Copper> copperMetals;

	private UnearthDiamond diamonds;
	private Array<Diamond>diamondGems;

	/**
	 * Food has no supplier here and the list starts empty; a touching item heals the player or a
	 * ship.
	 */
	private Array<Food> foodHealth;

	private UnearthGold golds;
	private Array<Gold> goldMetals;
	
	
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;
	
	
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;
	
	
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;
	
	/**
	 * Frames of camera shake still due; update() jitters the camera while it is positive and snaps
	 * it back to the resting centre once it is zero.
	 */
	private int cameraShakeTimer;
	
	
	/**
	 * Resting centre the camera returns to after shaking; render overwrites both values with the
	 * world centre on its first frame.
	 */
	private float cameraInitX;
	private float cameraInitY;
	/**
	 * Set on the first render, so the centre is taken from the viewport only once.
	 */
	private boolean isCameraPositionInitialized;
	/**
	 * Guards that keep the death sound and the level-end sound to one play each, and the level-end
	 * scoring to one run.
	 */
	private boolean onetime;
	private boolean playSoundOnce;
	private boolean onlyGoThroughLevelEndOnce;
	
	/**
	 * Item icons drawn beside the player in the HUD; each render call is given its position next
	 * to the player.
	 */
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	/**
	 * Supplies the Explosion objects that make up the explosions list.
	 */
	private Fireworks fireworks;
	
	/**
	 * A fixed set of five explosions made at load time; when a ship dies, all of them are moved
	 * around it and made live again instead of new ones being made.
	 */
	private Array<Explosion> explosions;
	
	private Cafeteria cafeteria;
	private Bread bread;
	private Halo halo;
	private Exit portal;
	
	/**
	 * Intro state: introMessageTimer counts rendered frames down from 600 while the message shows,
	 * and a left click drops it to zero at once.
	 */
	private boolean isIntroMessageOver;
	private int introMessageTimer = 600;
	/**
	 * Keeps the bread pickup sound to one play per level.
	 */
	private boolean playOnlyOneTime;
	


	/**
	 * Loads sounds and music and creates the empty lists, suppliers and fixed level pieces; the
	 * player, students and field items are added later by the loading phase in render, so the
	 * player field stays null until then.
	 */
	public LevelZero(final rcr game) {
		this.game = game;

		camera = new OrthographicCamera();
		// The FitViewport keeps the 1920 by 1010 world whole and letterboxes any window with
		// another aspect ratio.
		vport = new FitViewport(sw, sh, camera);


		System.out.println("trying to create all the things!");

		// Only loaded and set to loop here; playback starts from render during play, or from
		// resize and resume.
		levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
		levelMusic.setLooping(true);
		levelMusic.setVolume(1f);

		// Centres the camera on the world, at (960, 505).
		camera.position.set(vport.getWorldWidth()/2, vport.getWorldHeight()/2, 0);

		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));

		
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));

		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		// Placed from the world size, not from the window size.
		pp = new PausePerson(sw / 2 - 210, sh - 235f);

		// Opens the same file as click7 as a separate Sound; both are disposed.
		enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

		evilShips = new Array<>();
		// Tops up the static arrival timer: 400 becomes 2400, while 1500 is left as it is; play
		// counts it down by one each frame.
		if(rcr.ArriveTimer < 1000) {
			rcr.ArriveTimer += 2000;
		}
		
		fireParticles = new Array<>();

		torch = new Torch();


		rubies = new UnearthRubies();
		rubyGems = new Array<>();

		amethysts = new UnearthAmethyst();
		amethystGems = new Array<>();


		sapphires = new UnearthSapphire();
		sapphireGems = new Array<>();


		coppers = new UnearthCopper();
		copperMetals = new Array<>();


		diamonds = new UnearthDiamond();
		diamondGems = new Array<>();


		foodHealth = new Array<>();





		golds = new UnearthGold();
		goldMetals = new Array<>();
		
		
		
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<>();
		
		
		
		silvers = new UnearthSilver();
		silverMetals = new Array<>();
	
		
		
		topazs = new UnearthTopaz();
		topazGems = new Array<>();

		 
		
		amethystHUD = new AmethystHUD(0, 0);
		copperHUD = new CopperHUD(0, 0);
		diamondHUD = new DiamondHUD(0, 0);
		goldHUD = new GoldHUD(0, 0);
		platinumHUD = new PlatinumHUD(0, 0);
		rubyHUD = new RubyHUD(0, 0);
		sapphireHUD = new SapphireHUD(0, 0);
		silverHUD = new SilverHUD(0, 0);
		topazHUD = new TopazHUD(0, 0);
		fireworks = new Fireworks();

		explosions = new Array<>();
		
		

		school = new School();
		
		students = new Array<>();
		cafeteria = new Cafeteria(0, 0);
		
		// The bread starts at x 1500 and the portal at x 10, each at a random height from 16 to
		// 960, so they sit on opposite sides of the field.
		bread = new Bread(1500, MathUtils.random(16, 960));
		halo = new Halo(975, 700);
		
		portal = new Exit(10, MathUtils.random(16, 960));
		// Both values are overwritten with the world centre on the first render.
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
	}

	/**
	 * Camera shake step, called last in each play frame: while cameraShakeTimer is positive it
	 * moves the camera by a random offset through UsefulMethods and counts down by one; at zero it
	 * puts the camera back on its resting centre.
	 */
	public void update(float dt) {
		
		
		if(cameraShakeTimer > 0) {
			UsefulMethods.MoveCameraAroundRandomly(camera , 1, 4);
			camera.update();
			cameraShakeTimer--;
		} else {
			camera.position.x = cameraInitX;
			camera.position.y = cameraInitY;
		}
		 
	}

	@Override
	public void show() {
		// Installs the key and mouse handler while this screen is shown; the handler only flips
		// Global_2 pause and key binding flags, which render and the pause menu read on later
		// frames.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keyCode) {

				// Escape is matched from the outermost state inward: not paused pauses; paused
				// while capturing a key cancels the capture; paused in the key binding view leaves
				// that view; otherwise paused resumes. Each test must come after the more specific
				// ones above it, or a single press would unpause from inside the key binding view.
				if (keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
						enter.play(2f);
					}
					
					Global_2.IsPaused = true;
				} else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					
					Global_2.IsSetKey = false;
				} else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					
					Global_2.IsKeyBindings = false;
					// Raises the pause menu's IsSwitchingToKeyBindings flag as the key binding
					// view is left.
					pp.IsSwitchingToKeyBindings = true;
				} else if (keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
					if(!Global_2.SetVolumeToZero) {
						enter2.play(2f);
					}
					
					Global_2.IsPaused = false;
				}

				// While a key is being captured, the pressed key becomes the new binding; an
				// Escape that cancelled the capture above has already cleared IsSetKey, so it is
				// not stored.
				if (Global_2.IsSetKey) {
					Global_2.KeycodeSet = keyCode;
				}

				// Returning true marks every key as handled.
				return true;
			}

			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {

				// Mouse buttons can be bound too: during a capture the button number goes into the
				// same KeycodeSet as key codes.
				if (Global_2.IsSetKey && Global_2.IsPaused) {
					Global_2.KeycodeSet = button;
				}
				
				return true;
			}
		});
	}

	/**
	 * Per-frame state machine: the pause menu takes priority, then the loading stages, then the
	 * intro message, then play, and only play advances rcr.Timer, rcr.ArriveTimer and the camera
	 * shake. The shared batch is begun before the branch choice, and the loading, intro and play
	 * branches each end it themselves.
	 */
	@Override
	public void render(float delta) {

		// The GL clear is followed by ScreenUtils.clear, so the visible background is the dark
		// brown.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		
		// tell the SpriteBatch to render in the
		// coordinate system specified by the camera.
		game.batch.setProjectionMatrix(camera.combined);
		
		
		// On the first frame only, the restoring centre is set to the world centre (960, 505),
		// whatever the window size.
		if(!isCameraPositionInitialized) {
			cameraInitX = vport.getWorldWidth() * .5f;
			cameraInitY = vport.getWorldHeight() *.5f;
			isCameraPositionInitialized = true;

			
		}

		// begin a new batch
		game.batch.begin();

		// While paused, the camera sits on the world centre and the pause menu draws instead of
		// the level. Timer, ArriveTimer and the intro timer do not advance.
		if (Global_2.IsPaused) {
			// Paints the pause screen black and centres the camera on the world, so the menu lines
			// up wherever play left the camera.
			ScreenUtils.clear(0, 0, 0, 1);

			camera.position.x = vport.getWorldWidth() * .5f;
			camera.position.y = vport.getWorldHeight() *.5f;

			
			camera.update();
			pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
		} else if(!isEverythingLoaded){


			// Grey text first, then dark grey 2 units left and 2 up on top of it, which gives the
			// loading label a drop shadow.
			game.font.setColor(Color.GRAY);
			game.font.draw(game.batch, whatIsLoading, (camera.position.x - (vport.getWorldWidth()/2)) + 420, (camera.position.y + (sh/2)) - 247);

			game.font.setColor(Color.DARK_GRAY);
			game.font.draw(game.batch, whatIsLoading, (camera.position.x - (vport.getWorldWidth()/2)) + 418, (camera.position.y + (sh/2)) - 245);

			
			// Loading is split into stages so each one runs on its own frame, with delayTimer
			// frames between them so the label can show in between.
			if(!isLevelAdded && delayTimer <= 0) {
				System.out.println("doing the level");
				System.out.println("the floor is here, you just can't see it.");
 				whatIsLoading = "Loading: so fast you can't see it";
				for (int x = 0; x < 10; x++) {
					//add torch fire sprites
					FireParticle firep = torch.obtain();
					// All ten fire particles start at the shared point Global_2.P.
					firep.rect.x =  Global_2.P.x;
					firep.rect.y = Global_2.P.y;
					fireParticles.add(firep);
				}
				
			    System.out.println("Use amethistssss for punch power!");
			    
				// The bound is drawn again on every loop test, so the loop always runs 30 times
				// and then stops at a random point, giving 30 to 40 amethysts.
				for (int x = 0; x < MathUtils.random(30, 40); x++) {
					Amethyst amethyst = amethysts.obtain();
					// Items are placed from 16 to 1904 across and 16 to 994 up, 16 units inside
					// each world edge.
					amethyst.rect.x = MathUtils.random(16f, 1904f);
					amethyst.rect.y = MathUtils.random(16f, 994f);
					amethystGems.add(amethyst);
				}
				System.out.println("There will be even more copper.");
				// Same redrawn bound, giving 40 to 60 coppers.
				for (int x = 0; x < MathUtils.random(40, 60); x++) {
					Copper copper = coppers.obtain();
					copper.rect.x = MathUtils.random(16f, 1904f);
					copper.rect.y = MathUtils.random(16f, 994f);
					copperMetals.add(copper);
				}
				System.out.println("everyone needs explosions make like 5 you still");
				// Five explosions are made once here; killing a ship moves and revives these same
				// five.
				for(int x = 0; x < 5; x++) {
					Explosion explosion = fireworks.obtain();
					explosion.rect.x = MathUtils.random(16f, 1904f);
					explosion.rect.y = MathUtils.random(16f, 994f);
					explosions.add(explosion);
				}
				System.out.println("onto the campus we go. yeah, it's getting intense. Not really there's been like two. you can't trick me.");
				// Ten students start on the left edge at random heights across the world.
				for(int x = 0; x < 10; x++) {
					Student student = school.obtain();
					student.rect.x = 0;
					student.rect.y = MathUtils.random(0, sh);
					students.add(student);
					
				}
				System.out.println("your school is almost no one there. just beat up these guys up and it's your school now.");
				
				isLevelAdded = true;
				// Starts the wait before the player stage.
				delayTimer = DTSpd;

			} else if  (!isPlayerAdded && delayTimer <= 0) {
				System.out.println("doing the Player(s)");
				whatIsLoading = "Loading: Constructing player";
				
				// The player also starts on the left edge at a random height; from here on the
				// player field is set, which the play branch and dispose rely on.
				player = new Player(0, MathUtils.random(0, sh));
				delayTimer = DTSpd;
				isPlayerAdded = true;
				evilShipLoop = true;

			} else if (!isEvilShipsAdded && delayTimer <= 0) {
				System.out.println("doing the evil mom?");
				if(evilShipLoop && delayTimer <= 0) {
					whatIsLoading = "Loading: something evil this way comes";
					System.out.println("ppssttt i'm not adding this. It's zero we're doing it at ONE.");
					// The ship list is replaced with an empty one; this stage adds no ships, it
					// only marks itself done and starts one more wait.
					evilShips = new Array<>();

					for(int x = 0; x < 1; x++) {
						if(x + 1 == 1) {
							isEvilShipsAdded = true;
							delayTimer = DTSpd;
							
						}
					}
					isEvilShipsAdded = true;
				}
			} 
			// Loading finishes once the ship stage is done and its wait has run out. From
			// delayTimer 0: frame 1 runs the level stage, frame 3 the player stage, frame 5 the
			// ship stage, frame 7 sets isEverythingLoaded, and frame 8 is the first intro frame.
			if(isEvilShipsAdded && delayTimer <= 0){
				System.out.println("come and see all the things!");
				isEverythingLoaded = true;
			}
			
			// Counts down after the stage checks, so a freshly set DTSpd of 2 ends as 1 on the
			// frame that set it.
			if(delayTimer > 0) {
				delayTimer--;
			}

			
			game.batch.end();
		}else {
			
			// The intro runs before play; nothing moves and no collision check runs while it
			// shows.
			if (!isIntroMessageOver) {
				game.font.getData().setScale(1f);
				game.font.setColor(Color.WHITE);
				// The title is placed from the window width, while the other intro lines use fixed
				// world positions; each line is drawn twice, offset by a unit or two, for a
				// shadow.
				game.font.draw(game.batch, "Welcome to level Zero!", (Gdx.graphics.getWidth() / 2) - 300, 690);
				
				game.font.setColor(Color.PURPLE);
				game.font.draw(game.batch, "Welcome to level Zero!", (Gdx.graphics.getWidth() / 2) - 300, 688);
				
				
				
				
				
				game.font.setColor(Color.RED);
				game.font.draw(game.batch, "I'm sorry, just get the BREAD and get to the PORTAL", 510, 594);
				
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "I'm sorry, just get the BREAD and get to the PORTAL", 510, 595);
				
				game.font.setColor(Color.BLACK);
				
				game.font.setColor(Color.GREEN);
				game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 394);
				
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 395);
				
				game.font.setColor(Color.BLACK);
				
				game.font.setColor(Color.CYAN);
				game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 194);
				
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 195);
				
				game.font.setColor(Color.BLACK);
				
				
				
				
				game.font.getData().setScale(1f);
				// The batch is ended before the skip and countdown checks, because nothing more is
				// drawn in an intro frame.
				game.batch.end();
				
				// A left click ends the intro on this frame: the timer drops to 0 and the check
				// below sets isIntroMessageOver.
				if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
					introMessageTimer = 0;
					System.out.println("this is doing something?, right? :O");
					
				}
				
				// One step per rendered frame, so the number shown is frames left, not seconds.
				if(introMessageTimer > 0) {
					introMessageTimer--;

				}
				
				if(introMessageTimer <= 0) {
					isIntroMessageOver = true;
				}

			} else {

				// Draw order sets the layering: level pieces first, then students, items, the
				// player, ships and shots, with the HUD last on top.
				cafeteria.render(game, camera, delta);
				
				bread.render(game, camera, delta, students);
				// The portal is drawn only while the player holds the bread, and the halo marks
				// the bread only while nobody carries it, so bread held by a student shows
				// neither.
				if (bread.isCarriedByPlayer) {
					portal.render(game, camera, delta);
				} else if(!bread.isCarried){
					halo.render(game, camera, delta, bread);
				}

				//school
				for (int i = 0; i < students.size; i++) {
					// Health bars are drawn only for living students, but each student's own
					// render runs even when dead, and it is given every item list and the bread.
					if (!students.get(i).isDead) {
						game.batch.setColor(students.get(i).healthBar.color);
						students.get(i).healthBar.render(game, camera, delta, students.get(i).rect.x + 10,
							students.get(i).rect.y - 50, students.get(i).health, students.get(i).healthMax);
					}
					
					
				game.batch.setColor(students.get(i).color);

				students.get(i).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth,
						goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems, bread);
				}
				
				
				//rubies
				for (int i = 0; i < rubyGems.size; i++) {
					// Items marked dead are skipped; each living item is given the students. The
					// same holds for every item list below.
					if (!rubyGems.get(i).isDead) {
						rubyGems.get(i).render(game, camera, delta, students);
					}
				}
				//amethist
				for (int i = 0; i < amethystGems.size; i++) {
					if (!amethystGems.get(i).isDead) {
						amethystGems.get(i).render(game, camera, delta, students);
					}
				}

				//sapphires
				for (int i = 0; i < sapphireGems.size; i++) {
					if (!sapphireGems.get(i).isDead) {
						sapphireGems.get(i).render(game, camera, delta, students);
					}
				}
				
				//copper
				for (int i = 0; i < copperMetals.size; i++) {
					if (!copperMetals.get(i).isDead) {
						copperMetals.get(i).render(game, camera, delta, students);
					}
				}
				//diamond
				for (int i = 0; i < diamondGems.size; i++) {
					if (!diamondGems.get(i).isDead) {
						diamondGems.get(i).render(game, camera, delta, students);
					}
				}
				
				//food
				for (int i = 0; i < foodHealth.size; i++) {
					if (!foodHealth.get(i).isDead) {
						foodHealth.get(i).render(game, camera, delta, students);
					}
				}
				
				//gold
				for (int i = 0; i < goldMetals.size; i++) {
					if (!goldMetals.get(i).isDead) {
						goldMetals.get(i).render(game, camera, delta, students);
					}
				}
				
				//platinum
				for (int i = 0; i < platinumMetals.size; i++) {
					if (!platinumMetals.get(i).isDead) {
						platinumMetals.get(i).render(game, camera, delta, students);
					}
				}	
				
				//silver
				for (int i = 0; i < silverMetals.size; i++) {
					if (!silverMetals.get(i).isDead) {
						silverMetals.get(i).render(game, camera, delta, students);
					}
				}
				
				//topaz
				for (int i = 0; i < topazGems.size; i++) {
					if (!topazGems.get(i).isDead) {
						topazGems.get(i).render(game, camera, delta, students);
					}
				}
				
				//player
				game.batch.setColor(player.color);
				// The frame is drawn 15 units left of and 4 below player.rect, the box used for
				// collisions.
				game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);
				game.font.getData().setScale(1f);

				//evil ships
				for (int i = 0; i < evilShips.size; i++) {
					// For each living ship: the body, its health bar, its gun's health bar and
					// gun, then the gun's shots; a dead shot keeps drawing its explosion until
					// that explosion is dead too.
					if (!evilShips.get(i).isDead) {
					game.batch.setColor(evilShips.get(i).color);
					evilShips.get(i).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth,
							goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
					
					game.batch.setColor(evilShips.get(i).healthBar.color);
					evilShips.get(i).healthBar.render(game, camera, delta, evilShips.get(i).rect.x + 10, evilShips.get(i).rect.y - 50,
							evilShips.get(i).health, evilShips.get(i).healthMax);
					
					game.batch.setColor(evilShips.get(i).enemyGun.healthBar.color);
					evilShips.get(i).enemyGun.healthBar.render(game, camera, delta,
							evilShips.get(i).enemyGun.rect.x + 10, evilShips.get(i).enemyGun.rect.y - 50,
							evilShips.get(i).enemyGun.health, evilShips.get(i).enemyGun.healthMax);
					
					evilShips.get(i).enemyGun.render(game, camera, delta, player);

						for(int eg = 0; eg < evilShips.get(i).enemyGun.balls.size; eg++) {
							if(!evilShips.get(i).enemyGun.balls.get(eg).isDead) {
								game.batch.setColor(evilShips.get(i).enemyGun.balls.get(eg).color);

								game.batch.draw(evilShips.get(i).enemyGun.balls.get(eg).getFrame(camera, delta), evilShips.get(i).enemyGun.balls.get(eg).rect.x, evilShips.get(i).enemyGun.balls.get(eg).rect.y);
							} else {
								//explode
								if(!evilShips.get(i).enemyGun.balls.get(eg).explosion.isDead) {
									game.batch.setColor(evilShips.get(i).enemyGun.balls.get(eg).explosion.getColor());
									game.batch.draw(evilShips.get(i).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(i).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(i).enemyGun.balls.get(eg).explosion.rect.y);
								}
							}
						}
						
						
					
					}
					
					
				}
				
				// Player shots follow the same rule: live shots draw their frame, dead ones show
				// their explosion until it ends.
				for(int i = 0 ; i < player.balls.size; i++) {
					if (!player.balls.get(i).isDead) {
						game.batch.setColor(player.balls.get(i).color);
						game.batch.draw(player.balls.get(i).getFrame(camera,delta), player.balls.get(i).rect.x, player.balls.get(i).rect.y);
					} else {
						if(!player.balls.get(i).explosion.isDead) {
							game.batch.setColor(player.balls.get(i).explosion.getColor());

							game.batch.draw(player.balls.get(i).explosion.getFrame(camera, delta), player.balls.get(i).explosion.rect.x, player.balls.get(i).explosion.rect.y);
						}
					}
					
				}
				
				
				// Only the live ones of the five shared explosions are drawn.
				for (int x = 0; x < explosions.size; x++) {
					if(!explosions.get(x).isDead) {
						explosions.get(x).render(game, camera, delta);
					}
				}
				
				//hud
				
				game.batch.setColor(player.healthBar.color);
				// Health is read from the static Player fields, not from this player object.
				player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y - 50, Player.health, Player.healthMax);
				game.font.setColor(Color.WHITE);
				game.batch.setColor(Color.WHITE);
				game.font.getData().setScale(.7f);
				
				// Stockpile HUD in two columns beside the player: amethyst, topaz, sapphire, ruby
				// and diamond from 25 to 105 below it, and copper, silver, gold and platinum 60
				// units across. Each count is drawn in colour, then in white 1 unit left and up,
				// and each entry except copper is hidden at zero.
				if (Global_2.p1AmethystStockpile > 0) {
				amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
				game.font.setColor(Color.PURPLE);
				game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, (player.rect.x + 34) , player.rect.y - 14);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1AmethystStockpile, (player.rect.x + 33) , (player.rect.y - 13));
				}
				
				if(Global_2.p1TopazStockpile > 0) {
					topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
					game.font.setColor(Color.GOLD);
					game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, (player.rect.x + 34) , player.rect.y - 34);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1TopazStockpile, (player.rect.x + 33), player.rect.y - 33);
				}
				
				if(Global_2.p1SapphireStockpile > 0) {
				sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
				game.font.setColor(Color.BLUE);
				game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, (player.rect.x + 34) , player.rect.y - 54);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1SapphireStockpile, (player.rect.x + 33) , (player.rect.y - 53));
				}
				
				if(Global_2.p1RubyStockpile > 0) {
				rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
				game.font.setColor(Color.RED);
				game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, (player.rect.x + 34) , player.rect.y - 74);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1RubyStockpile, (player.rect.x + 33) , (player.rect.y - 73));
				}
				
				if(Global_2.p1DiamondStockpile > 0) {
				diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
				game.font.setColor(Color.CYAN);
				game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, (player.rect.x + 34), player.rect.y - 94);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1DiamondStockpile, (player.rect.x + 33) , (player.rect.y - 93));
				}
				
				// Copper is the only entry drawn even at a count of 0.
				copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
				game.font.setColor(Color.SALMON);
				game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, (player.rect.x + 101) , player.rect.y - 16);
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "" + Global_2.p1CopperStockpile, (player.rect.x + 100) , (player.rect.y - 15));
				
				if(Global_2.p1SilverStockpile > 0) {
					silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
					game.font.setColor(Color.GRAY);
					game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, (player.rect.x + 101) , player.rect.y - 41);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1SilverStockpile, (player.rect.x + 100) , (player.rect.y - 40));
				}
				
				if (Global_2.p1GoldStockpile > 0) {
					goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
					game.font.setColor(Color.YELLOW);
					game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, (player.rect.x + 101) , player.rect.y - 66);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1GoldStockpile, (player.rect.x + 100) , (player.rect.y - 65));
				}
				
				if (Global_2.p1PlatinumStockpile > 0) {
					platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, (player.rect.x + 101) , player.rect.y - 91);
					game.font.setColor(Color.WHITE);
					game.font.draw(game.batch, "" + Global_2.p1PlatinumStockpile, (player.rect.x + 100) , (player.rect.y - 90));
				}
				
				
				
				game.font.getData().setScale(1f);
				
				game.font.setColor(Color.WHITE);
				// Score top left, each line a coloured copy over a 1-unit offset copy.
				game.font.draw(game.batch, player.p1displayScore, 12, 998);
				
				game.font.setColor(Color.ORANGE);
				game.font.draw(game.batch, player.p1displayScore, 13, 999);
				
				game.font.setColor(Color.BROWN);
				// rcr.Timer counts play frames, and the level end subtracts it from the score.
				game.font.draw(game.batch, "BBRREEAADDDD! -" + rcr.Timer, (Gdx.graphics.getWidth() / 2) - 300, 998);
				
				game.font.setColor(Color.SALMON);
				game.font.draw(game.batch, "BBRREEAADDDD! -" + rcr.Timer, (Gdx.graphics.getWidth() / 2) - 300, 999);
				
				

				
				
				game.font.setColor(Color.RED);
				// Level label in the top right corner, with the same 1-unit shadow.
				game.font.draw(game.batch, "Level 0", 1680, 994);
				
				game.font.setColor(Color.WHITE);
				game.font.draw(game.batch, "Level 0", 1681, 995);

				game.font.setColor(Color.BLACK); 
				game.font.getData().setScale(1f);

				

				// end the current batch
				game.batch.end();

				// Checked every play frame, so the music starts on the first play frame and
				// resumes after a pause unless IsMusicPaused is set.
				if(!Global_2.IsMusicPaused) {
					levelMusic.play();
				}
				
			
				
				
				//collisions
				checkEvilShipCollisions(evilShips);
				// Collisions run after drawing, so what they change shows on the next frame; ships
				// are checked first, then the items, then the player's bread and portal check,
				// then students.
				checkAmethystCollisions(amethystGems);
				checkCopperCollisions(copperMetals);
				checkDiamondCollisions(diamondGems);
				checkFoodCollisions(foodHealth);
				checkGoldCollisions(goldMetals);
				checkPlatinumCollisions(platinumMetals);
				checkRubyCollisions(rubyGems);
				checkSapphireCollisions(sapphireGems);
				checkSilverCollisions(silverMetals);
				checkTopazCollisions(topazGems);
				checkPlayerShipCollisions();
				
				
				checkStudentCollisions(students);

				// Q restarts the level: this screen is disposed, the global player stats reset,
				// and a fresh LevelZero set, which loads from the first stage.
				if (Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
					System.out.println("\r\r\r\r\r\r\r");
					this.dispose();
					Global_2.resetPlayersStats();
					onlyGoThroughLevelEndOnce = false;
					game.setScreen(new LevelZero(game));
				}
				
				
								
				
				// player.dead leads to the lose screen; the camera is moved to (0, 0) and this
				// screen disposed first.
				if(player.dead) {
					System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
					camera.position.y = Gdx.graphics.getHeight() * 0;
					camera.position.x = Gdx.graphics.getWidth() * 0;
					camera.update();
					this.dispose();
					game.setScreen(new LoseScreen(game, "You died!? Get that Punch Power!"));
				}
				
				
				
				// Once health is at or below 0, this marks the player dying and plays the death
				// sound once; the block repeats for at most 40 frames through isDeadTimer.
				if (Player.health <= 0 && isDeadTimer > 0) {
					isDeadTimer--;
					if(!Global_2.SetVolumeToZero && !onetime) {
						onetime = true;
						death.play();
					}
					player.isDying = true;

				}
				

				

				// Level end needs the portal reached with the bread, a player who is not dying and
				// health not below 0; the once flag keeps the scoring to a single run.
				if (portal.canHit && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
					onlyGoThroughLevelEndOnce = true;
					// Leftover gems add 1 each and 2 per diamond. With no silver, gold or platinum
					// left, a score of 50 with 10 amethysts and 45 coppers becomes 60, times 90 is
					// 5400, less an rcr.Timer of 1200 gives 4200.
					Player.score += amethystGems.size;
					Player.score += rubyGems.size;
					Player.score += topazGems.size;
					Player.score += sapphireGems.size;
					Player.score += (diamondGems.size * 2);
					//multiply the score by the remaining metals
					if (copperMetals.size > 0) {
						// Each multiplier applies only when that metal is left, so an empty list
						// leaves the score as it is instead of zeroing it.
						Player.score *= copperMetals.size * 2;
					}
					
					if (silverMetals.size > 0) {
						Player.score *= silverMetals.size * 4;
					}
					
					if (goldMetals.size > 0) {
						Player.score *= goldMetals.size * 6;
					}
					
					if (platinumMetals.size> 0) {
						Player.score *= platinumMetals.size * 8;
					}
					
					
					
					// Each play frame counted in rcr.Timer costs one point.
					Player.score -= rcr.Timer;
					
					player.updatep1ScoreDisplay();
				
					
					if (!Global_2.SetVolumeToZero && !playSoundOnce) {
						playSoundOnce = true;
						
						reverseSlide.play();
					}
					// Moves the camera to (0, 0) before the store takes over.
					camera.position.y = Gdx.graphics.getHeight() * 0;
					camera.position.x = Gdx.graphics.getWidth() * 0;
					camera.update();
					
					this.dispose();
					game.setScreen(new Store(game));
				}
				
				// The arrival timer counts down one per play frame and stops at 0.
				if (rcr.ArriveTimer > 0){
					rcr.ArriveTimer--;
				}
				
				// Counted only in play frames, so pause, loading and intro time do not cost
				// points.
				rcr.Timer++;
				// Camera shake runs last, after all drawing for this frame.
				update(delta);
			}
		}
		
		
		
	}
	
	/**
	 * Handles the player's contact with the bread and the portal: the bread is taken only while no
	 * student carries it, and the portal counts only with the bread in hand, setting the
	 * portal.canHit that render checks to end the level.
	 */
	private void checkPlayerShipCollisions() {
		if (player.rect.overlaps(bread.rect) && !bread.isCarried) {
			bread.isCarriedByPlayer = true;
			// The eat sound plays on the first bread pickup only; later pickups are silent.
			if (!Global_2.SetVolumeToZero && !playOnlyOneTime) {
				playOnlyOneTime = true;
				player.playRandomEatSound(11);
				//bread eat sound
			}
		}
		
		if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer) {
			portal.canHit = true;
			System.out.println("we are overlapping the portal and bread is carried");
		}
	}

	/**
	 * Resolves topaz contacts, the pattern every item check shares. The player collects a touching
	 * item outright for points and a stockpile count, and it leaves the list; a student or ship
	 * touching an item nobody carries claims it into its own stockpile, tags it with its uuid and
	 * costs the player points. Topaz gives the player 3, and costs 1 when a student claims it and
	 * 3 when a ship does.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {
		Iterator<Topaz> iter = topazGems.iterator();
		
		while (iter.hasNext()) {
			Topaz pickup = iter.next();
			// The player test ignores isCarried, so the player can still take an item a student or
			// ship has claimed.
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 3;
				Global_2.p1TopazStockpile ++;
				pickup.isDead = true;
				topazGems.removeValue(pickup, true);
			}

			// The isCarried test lets only the first claimer in list order take an item, and only
			// once, so each claim's penalty is charged once.
			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.topazStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			// Students are checked before ships, so an item both touch goes to the student.
			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 3;
					es.topazStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
		
	}

	/**
	 * Silver gives the player 8, and costs 1 when a student claims it and 8 when a ship does; only
	 * ship drops add silver here.
	 */
	private void checkSilverCollisions(Array<Silver> silverMetals) {
		Iterator<Silver> iter = silverMetals.iterator();
		while (iter.hasNext()) {
			Silver pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 8;
				Global_2.p1SilverStockpile ++;
				pickup.isDead = true;
				silverMetals.removeValue(pickup, true);
			}
			
			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.silverStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 8;
					es.silverStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Sapphire gives the player 6, and costs 1 when a student claims it and 6 when a ship does.
	 */
	private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
		Iterator<Sapphire> iter = sapphireGems.iterator();
		while (iter.hasNext()) {
			Sapphire pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 6;
				Global_2.p1SapphireStockpile ++;
				pickup.isDead = true;
				sapphireGems.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.sapphireStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 6;
					es.sapphireStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Ruby gives the player 7, and costs 1 when a student claims it and 7 when a ship does.
	 */
	private void checkRubyCollisions(Array<Ruby> rubyGems) {
		Iterator<Ruby> iter = rubyGems.iterator();
		while (iter.hasNext()) {
			Ruby pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 7;
				Global_2.p1RubyStockpile ++;
				pickup.isDead = true;
				rubyGems.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.rubyStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 7;
					es.rubyStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Platinum gives the player 25, and costs 1 when a student claims it and 25 when a ship does;
	 * only ship drops add platinum here.
	 */
	private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
		Iterator<Platinum> iter = platinumMetals.iterator();
		while (iter.hasNext()) {
			Platinum pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 25;
				Global_2.p1PlatinumStockpile ++;
				pickup.isDead = true;
				platinumMetals.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.platinumStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 25;
					es.platinumStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Gold gives the player 15, and costs 1 when a student claims it and 15 when a ship does; only
	 * ship drops add gold here.
	 */
	private void checkGoldCollisions(Array<Gold> goldMetals) {
		Iterator<Gold> iter = goldMetals.iterator();
		while (iter.hasNext()) {
			Gold pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 15;
				Global_2.p1GoldStockpile ++;
				pickup.isDead = true;
				goldMetals.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.goldStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 15;
					es.goldStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Food heals instead of stocking: the player gains 1 point and 30 health, and the item leaves
	 * the list.
	 */
	private void checkFoodCollisions(Array<Food> foodHealth) {
		Iterator<Food> iter = foodHealth.iterator();
		while (iter.hasNext()) {
			Food pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 1;
				// The +30 is capped at the max: 90 of 100 becomes 100.
				if(Player.health <= Player.healthMax) {
					Player.health += 30;
				}
				
				if (Player.health >= Player.healthMax) {
					Player.health = Player.healthMax;
				}
				pickup.isDead = true;
				foodHealth.removeValue(pickup, true);
			}

			// A student only claims food, for a 1-point penalty and with no stockpile to raise.
			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			// A ship eats food outright: it costs 1 point, heals the ship by 20 and removes the
			// item.
			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					// Same rule with +20: a ship at 95 of 100 ends at 100.
					if(es.health <= es.healthMax) {
						es.health += 20;
					}
					
					if (es.health >= es.healthMax) {
						es.health = es.healthMax;
					}
					pickup.isDead = true;
					foodHealth.removeValue(pickup, true);
				}
			}
		}
		
	}



	/**
	 * Diamond gives the player 13, and costs 1 when a student claims it and 13 when a ship does.
	 */
	private void checkDiamondCollisions(Array<Diamond> diamondGems) {
		Iterator<Diamond> iter = diamondGems.iterator();
		while (iter.hasNext()) {
			Diamond pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 13;
				Global_2.p1DiamondStockpile ++;
				pickup.isDead = true;
				diamondGems.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.diamondStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score -= 13;
					es.diamondStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Copper gives the player 2, but a student or a ship claiming it costs only 1.
	 */
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		Iterator<Copper> iter = copperMetals.iterator();
		while (iter.hasNext()) {
			Copper pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 2;
				Global_2.p1CopperStockpile ++;
				pickup.isDead = true;
				copperMetals.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.copperStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					es.copperStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}



	/**
	 * Amethyst gives the player 1, and each claim by a student or a ship costs 1.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
		Iterator<Amethyst> iter = amethystGems.iterator();
		while (iter.hasNext()) {
			Amethyst pickup = iter.next();
			if(pickup.rect.overlaps(player.rect)) {
				if(!Global_2.SetVolumeToZero) {
					player.playRandomEatSound(11);
				}
				Player.score += 1;
				Global_2.p1AmethystStockpile ++;
				pickup.isDead = true;
				amethystGems.removeValue(pickup, true);
			}

			Iterator<Student> studentIter = students.iterator();
			while (studentIter.hasNext()) {
				Student st = studentIter.next();
				if(st.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					st.amethystStockpile ++;
					pickup.uuid = st.uuid;
					pickup.isCarried = true;
				}
			}

			Iterator<EvilShip> shipIter = evilShips.iterator();
			while (shipIter.hasNext()) {
				EvilShip es = shipIter.next();
				if(es.rect.overlaps(pickup.rect) && !pickup.isCarried) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score--;
					es.amethystStockpile ++;
					pickup.uuid = es.uuid;
					pickup.isCarried = true;
				}
			}
		}
		
	}


	
	
	
	/**
	 * Handles student contact with the player and the bread. canHit works as a toggle: a touching
	 * student that can hit deals damage and clears it, then stays harmless until the player kicks
	 * it while touching, which sets it again.
	 */
	public void checkStudentCollisions(Array<Student> students ) {
		Iterator<Student> iter = students.iterator();
		while (iter.hasNext())  {
			Student student = iter.next();
			
			if (!student.isDead) {
				// A hit costs 10 health and 2 points; the hit that takes health to 0 or below also
				// costs 100 and starts the dying state once, because isDying is checked first. At
				// 10 health a hit leaves 0 and costs 102 points.
				if (Player.health > 0 && student.rect.overlaps(player.rect) && student.canHit && !student.isDying) {
					student.canHit = false;
					Player.health -= 10;
					if(!Global_2.SetVolumeToZero) {
						player.playRandomHurtSound(6);
					}
					
					
					Player.score -= 2;
					if (!player.isDying && Player.health <= 0) {
						Player.score -= 100;
						if(!Global_2.SetVolumeToZero) {
							click.play();
						}
						player.isDying = true;
					}

				}

				// Runs right after the hit above in the same call, so a player kicking while
				// touching is hit and lands a kick each frame. Each kick takes 1 health, and a
				// student already at 0 starts dying instead, so a student with 2 health needs
				// three kicks; each kick also costs 2 points.
				if (Player.health > 0 && student.rect.overlaps(player.rect) && !student.canHit && !student.isDying && player.isKicking) {
					student.canHit = true;
					if (student.health > 0) {
						student.health--;
						if(!Global_2.SetVolumeToZero) {
							student.playRandomHurtSound(6);
						}
					} else {
						student.isDying = true;
					}
					Player.score -= 2;
					if (!player.isDying && Player.health <= 0) {
						Player.score -= 100;
						if(!Global_2.SetVolumeToZero) {
							click.play();
						}
						player.isDying = true;
					}

				} 
				
				// The player's pickup sets only isCarriedByPlayer, so bread.isCarried stays false
				// while the player holds it and a touching student can take it, clearing
				// isCarriedByPlayer for 2 points. A student already holding something cannot take
				// it.
				if (!bread.isCarried && student.rect.overlaps(bread.rect) && !student.isHolding) {
					//if not carried and the student overlaps the bread and the student not holding a bread already (only gonna hold 1 thing
					//any of it)
					
					bread.uuid = student.uuid;
					student.isHolding = true;

					bread.isCarried = true;
					bread.isCarriedByPlayer = false;
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(6);
					}
					Player.score -= 2;
					
				}

			}
		}
	}
	
	/**
	 * Handles ships ramming the player, enemy shots hitting the player, and the player's shots
	 * hitting each ship; a ship whose health reaches 0 dies, scatters the explosions around
	 * itself, drops its whole stockpile at the world centre and leaves the list.
	 */
	public void checkEvilShipCollisions(Array<EvilShip> evilShips ) {
		Iterator<EvilShip> iter = evilShips.iterator();
		while (iter.hasNext()) {
			EvilShip ship = iter.next();
			if (!ship.isDead) {
				// A ram costs 50 health and 2 points; the fatal one also costs 100 and starts the
				// dying state.
				if (Player.health > 0 && ship.rect.overlaps(player.rect) && ship.canHit && !ship.isDying) {
					ship.canHit = false;
					Player.health -= 50;
					if(!Global_2.SetVolumeToZero) {
						player.playRandomHurtSound(6);
					}
					Player.score -= 2;
					if (!player.isDying && Player.health <= 0) {
						Player.score -= 100;
						if(!Global_2.SetVolumeToZero) {
							click.play();
						}
						player.isDying = true;
					}

				} else {
					// Any frame without a ram re-arms canHit, so a ship that stays on the player
					// hits every other frame: hit, re-arm, hit.
					ship.canHit = true;
				}
				Iterator<Ball> enemyBallIter = ship.enemyGun.balls.iterator();
				while (enemyBallIter.hasNext()) {
					Ball b = enemyBallIter.next();
					// A ballLife of 0 ends the shot on contact and canHit stops a second hit;
					// enemy shot damage falls as the number of ships grows.
					if (Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
						b.canHit = false;
						b.ballLife = 0;
						Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
						if(!Global_2.SetVolumeToZero) {
							player.playRandomHurtSound(3);
						}
						Player.score--;
					}
				}
				
				Iterator<Ball> ballIter = player.balls.iterator();
				while (ballIter.hasNext()) {
					Ball b = ballIter.next();
					if (ship.health > 0 && b.rect.overlaps(ship.rect) && b.canHit && !b.isDead) {
						b.canHit = false;
						b.ballLife = 0;
						// Player shot damage rises with the ship count; with 3 ships each shot
						// deals 12, so a ship at 36 health falls to the third shot.
						ship.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
						if(!Global_2.SetVolumeToZero) {
							player.playRandomHurtSound(3);
						}
						Player.score++;
						// The kill is handled once: isDead is set here, and the outer isDead test
						// skips the ship after that.
						if (!ship.isDead && ship.health <= 0) {
							Player.score += 100;
							if(!Global_2.SetVolumeToZero) {
								boom.play();
							}
							
							ship.isDead = true;
							
							//explosions
							for (int x = 0; x < explosions.size; x++) {
								// Each of the five shared explosions is moved to a random spot
								// within 100 units of the ship and marked live again.
								explosions.get(x).rect.x = ship.rect.x + MathUtils.random(-100f, 100f);
								explosions.get(x).rect.y = ship.rect.y + MathUtils.random(-100f, 100f);
								explosions.get(x).isDead = false;
								explosions.get(x).isResetAnimation = false;
							}
							
							
							// The ship's stockpiles come back as new items at the world centre,
							// (960, 505): a ship holding 3 amethysts and 2 gold drops 3 and 2.
							if(ship.amethystStockpile > 0) {
								for(int x = 0; x < ship.amethystStockpile; x++) {
									Amethyst amethyst = amethysts.obtain();
									amethyst.rect.x = 960;
									amethyst.rect.y = 505;
									amethystGems.add(amethyst);
								}
								
							}
							
							if(ship.copperStockpile > 0) {
								for(int x = 0; x < ship.copperStockpile; x++) {
									Copper copper = coppers.obtain();
									copper.rect.x = 960;
									copper.rect.y = 505;
									copperMetals.add(copper);
								}
								
							}
							
							
							if(ship.diamondStockpile > 0) {
								for(int x = 0; x < ship.diamondStockpile; x++) {
									Diamond diamond = diamonds.obtain();
									diamond.rect.x = 960;
									diamond.rect.y = 505;
									diamondGems.add(diamond);
								}
								
							}
							
							
							if(ship.goldStockpile > 0) {
								for(int x = 0; x < ship.goldStockpile; x++) {
									Gold gold = golds.obtain();
									gold.rect.x = 960;
									gold.rect.y = 505;
									goldMetals.add(gold);
								}
								
							}
							
							if(ship.platinumStockpile > 0) {
								for(int x = 0; x < ship.platinumStockpile; x++) {
									Platinum platinum = platinums.obtain();
									platinum.rect.x = 960;
									platinum.rect.y = 505;
									platinumMetals.add(platinum);
								}
								
							}
							

							if(ship.rubyStockpile > 0) {
								for(int x = 0; x < ship.rubyStockpile; x++) {
									Ruby ruby = rubies.obtain();
									ruby.rect.x = 960;
									ruby.rect.y = 505;
									rubyGems.add(ruby);
								}
								
							}
							
							
							
							if(ship.sapphireStockpile > 0) {
								for(int x = 0; x < ship.sapphireStockpile; x++) {
									Sapphire sapphire = sapphires.obtain();
									sapphire.rect.x = 960;
									sapphire.rect.y = 505;
									sapphireGems.add(sapphire);
								}
								
							}
							
							if(ship.silverStockpile > 0) {
								for(int x = 0; x < ship.silverStockpile; x++) {
									Silver silver = silvers.obtain();
									silver.rect.x = 960;
									silver.rect.y = 505;
									silverMetals.add(silver);
								}
								
							}
							
							
							if(ship.topazStockpile > 0) {
								for(int x = 0; x < ship.topazStockpile; x++) {
									Topaz topaz = topazs.obtain();
									topaz.rect.x = 960;
									topaz.rect.y = 505;
									topazGems.add(topaz);
								}
								
							}
							
							// The dead ship leaves the list, which lowers the ship count both
							// damage tables read.
							evilShips.removeValue(ship, true);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Damage an enemy shot deals to the player, falling with the ship count: 30 for 0 or 1 ship,
	 * 20 for 2 to 3, 10 for 4 to 5, 5 for 6 to 7, 3 for 8 to 9, 2 for 10 to 11, and 1 from 12 on.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if (s <= 1) {
			return 30;
		} else if (s == 2 || s == 3) {
			return 20;
		} else if (s == 4 || s == 5) {
			return 10;
		}  else if (s == 6 || s == 7) {
			return 5;
		} else if (s == 8 || s== 9) {
			return 3;
		} else if (s == 10 || s == 11) {
			return 2;
		} else {
			return 1;
		}
	}
	
	/**
	 * Damage a player shot deals to a ship, rising with the ship count: 10 for 0 or 1 ship, then
	 * 12, 14, 16, 18 and 20 for each pair up to 10 to 11, and 30 from 12 on.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		if (s <= 1) {
			return 10;
		} else if (s == 2 || s == 3) {
			return 12;
		} else if (s == 4 || s == 5) {
			return 14;
		}  else if (s == 6 || s == 7) {
			return 16;
		} else if (s == 8 || s== 9) {
			return 18;
		} else if (s == 10 || s == 11) {
			return 20;
		} else {
			return 30;
		}
	}


	/**
	 * Plays a random click sound by picking 1 to numberOfSounds: 1 and 2 play click and click2, 3
	 * to 6 play click4 to click7, and any higher pick plays nothing; silent while the volume is
	 * set to zero.
	 */
	public void playRandomClickSound(int numberOfSounds) {
		int randomSound = MathUtils.random(1, numberOfSounds);
		if(!Global_2.SetVolumeToZero) {
			if (randomSound == 1) {
				click.play();

			} else if (randomSound == 2) {
				click2.play();

			} else if(randomSound == 3) {
				click4.play();
			} else if(randomSound == 4) {
				click5.play();
			} else if(randomSound == 5) {
				click6.play();
			} else if(randomSound == 6) {
				click7.play();
			}
		}
		
	}

	/**
	 * Frees the sounds, the music and the player; render calls it before every switch away, so it
	 * must not run before the loading phase has built the player.
	 */
	@Override
	public void dispose() {

		enter.dispose();
		enter2.dispose();
		levelMusic.dispose();
		player.dispose();
		click.dispose();
		click2.dispose();
		click3.dispose();
		click4.dispose();
		click5.dispose();
		click6.dispose();
		click7.dispose();
		boom.dispose();
		death.dispose();
		reverseSlide.dispose();
	}

	@Override
	public void resize(int width, int height) {
		// With centerCamera set to true, a resize also moves the camera to the world centre; the
		// music starts here unless IsMusicPaused is set.
		vport.update(width, height, true); // update the viewport whenever the window is resized to maintain the correct
											// aspect ratio
		if (!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
	}

	@Override
	public void hide() {
		// Pauses the music when the screen is hidden, leaving it alone when IsMusicPaused is set.
		if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
	}

	@Override
	public void pause() {
		// The same pause happens when the application is paused.
		if (levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.pause();
		}
	}
	
	@Override
	public void resume() {
		// Restarts the music on resume unless IsMusicPaused is set.
		if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
			levelMusic.play();
		}
		
	}

}
